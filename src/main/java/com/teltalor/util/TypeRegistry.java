package com.teltalor.util;

import com.teltalor.model.AccountInfo;
import com.teltalor.model.Activity2;
import com.teltalor.model.ActivityRegistration;
import com.teltalor.model.ChatMessage;
import com.teltalor.model.Clap;
import com.teltalor.model.Comment3;
import com.teltalor.model.Feed;
import com.teltalor.model.Group;
import com.teltalor.model.Order;
import com.teltalor.model.OrderSummary;
import com.teltalor.model.Price;
import com.teltalor.model.Region;
import com.teltalor.model.Reservation;
import com.teltalor.model.Result;
import com.teltalor.model.Sport;
import com.teltalor.model.SportRule;
import com.teltalor.model.Stadium;
import com.teltalor.model.StadiumType;
import com.teltalor.model.Tag;
import com.teltalor.model.Timestamp;
import com.teltalor.model.Topic;
import com.teltalor.model.User;
import com.teltalor.model.UserProfile;
import com.teltalor.model.VenueDemand;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Name lookups for model classes. classByName gives the single element class, and typeByName gives
 * a List type for the same name.
 */
public class TypeRegistry {
	public static Map<String, Class> classByName;
	public static Map<String, Type> typeByName;

	static {
		// Several names share one class; showcomment and articlecomment both give Comment3.
		classByName = new HashMap<String, Class>();
		classByName.put("user", User.class);
		classByName.put("sport", Sport.class);
		classByName.put("group", Group.class);
		classByName.put("activity", Activity2.class);
		classByName.put("region", Region.class);
		classByName.put("stadium", Stadium.class);
		classByName.put("list", User.class);
		classByName.put("inquiry", Reservation.class);
		classByName.put("order", Order.class);
		classByName.put("show", Feed.class);
		classByName.put("type", StadiumType.class);
		classByName.put("timestamp", Timestamp.class);
		classByName.put("demand", VenueDemand.class);
		classByName.put("showcomment", Comment3.class);
		classByName.put("userbinding", AccountInfo.class);
		classByName.put("showclap", Clap.class);
		classByName.put("sportrule", SportRule.class);
		classByName.put("stats", OrderSummary.class);
		classByName.put("message", ChatMessage.class);
		classByName.put("activitymember", ActivityRegistration.class);
		classByName.put("tag", Tag.class);
		classByName.put("article", Topic.class);
		classByName.put("stadiumprice", Price.class);
		classByName.put("articlecomment", Comment3.class);
		classByName.put("activitycomment", Comment3.class);
		classByName.put("result", Result.class);
		classByName.put("create_user", UserProfile.class);
		
		// Not every name above has an entry here; timestamp, stats, message and result are
		// class-only.
		typeByName = new HashMap<String, Type>();
		// Each value comes from a new instance of a bodiless subclass whose type argument is a
		// List of the model class.
		typeByName.put("user", new UserListType().b());
		typeByName.put("sport", new SportListType().b());
		typeByName.put("group", new GroupListType().b());
		typeByName.put("activity", new ActivityListType().b());
		typeByName.put("region", new RegionListType().b());
		typeByName.put("stadium", new StadiumListType().b());
		typeByName.put("list", new ListEntryListType().b());
		typeByName.put("show", new ShowListType().b());
		typeByName.put("inquiry", new InquiryListType().b());
		typeByName.put("order", new OrderListType().b());
		typeByName.put("type", new TypeListType().b());
		typeByName.put("demand", new DemandListType().b());
		typeByName.put("showcomment", new ShowCommentListType().b());
		typeByName.put("userbinding", new UserBindingListType().b());
		typeByName.put("showclap", new ShowClapListType().b());
		typeByName.put("sportrule", new SportRuleListType().b());
		typeByName.put("activitymember", new ActivityMemberListType().b());
		typeByName.put("tag", new TagListType().b());
		typeByName.put("article", new ArticleListType().b());
		typeByName.put("stadiumprice", new StadiumPriceListType().b());
		typeByName.put("articlecomment", new ArticleCommentListType().b());
		typeByName.put("activitycomment", new ActivityCommentListType().b());
		typeByName.put("create_user", new CreateUserListType().b());
	}
}
