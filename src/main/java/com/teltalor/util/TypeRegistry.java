/*
 * Two static lookup tables, filled once when the class initializes, resolve a lowercase name key
 * to a model type. classByName gives the class for a single object. typeByName gives a generic
 * List type built from a Gson TypeToken subclass, because a plain class literal cannot carry the
 * list's element type after erasure. Most keys appear in both maps. Keys timestamp, stats, message
 * and result exist only in classByName, so typeByName.get returns null for them.
 */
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

public class TypeRegistry {
	/**
	 * Keys aren't one-to-one with classes: "list" maps to User, and showcomment, articlecomment
	 * and activitycomment all map to Comment3. Both maps are public and mutable, so any caller can
	 * add or replace entries.
	 */
	public static Map<String, Class> classByName;
	public static Map<String, Type> typeByName;

	static {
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
		
		// Each entry instantiates a TypeToken subclass and stores the parameterized type that
		// getType reads from its generic superclass.
		typeByName = new HashMap<String, Type>();
		typeByName.put("user", new UserListType().getType());
		typeByName.put("sport", new SportListType().getType());
		typeByName.put("group", new GroupListType().getType());
		typeByName.put("activity", new ActivityListType().getType());
		typeByName.put("region", new RegionListType().getType());
		typeByName.put("stadium", new StadiumListType().getType());
		// Registered under "list" next to classByName's User entry; the element type comes from
		// ListEntryListType.
		typeByName.put("list", new ListEntryListType().getType());
		typeByName.put("show", new ShowListType().getType());
		typeByName.put("inquiry", new InquiryListType().getType());
		typeByName.put("order", new OrderListType().getType());
		typeByName.put("type", new TypeListType().getType());
		typeByName.put("demand", new DemandListType().getType());
		typeByName.put("showcomment", new ShowCommentListType().getType());
		typeByName.put("userbinding", new UserBindingListType().getType());
		typeByName.put("showclap", new ShowClapListType().getType());
		typeByName.put("sportrule", new SportRuleListType().getType());
		typeByName.put("activitymember", new ActivityMemberListType().getType());
		typeByName.put("tag", new TagListType().getType());
		typeByName.put("article", new ArticleListType().getType());
		typeByName.put("stadiumprice", new StadiumPriceListType().getType());
		typeByName.put("articlecomment", new ArticleCommentListType().getType());
		typeByName.put("activitycomment", new ActivityCommentListType().getType());
		typeByName.put("create_user", new CreateUserListType().getType());
	}
}
