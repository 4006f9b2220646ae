/*
 * Carries one comment tied to a show_id between JSON and the app through Gson. When Gson honors
 * @Expose, only content, show_id and to_id are written, so an outgoing comment is built with
 * setContent, setShowId and setToId. Id, author id, time, the UserProfile, the nested comment and
 * vote data arrive only from the server. setVotes and setVoteId let the app change the vote count
 * and the user's own vote id on a parsed comment without reparsing it.
 */
package com.teltalor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Comment{
	@SerializedName("id")
	@Expose(serialize = false)
	private long id;
	@SerializedName("content")
	@Expose
	private String content;
	@SerializedName("user_id")
	@Expose(serialize = false)
	private long userId;
	@SerializedName("show_id")
	@Expose
	private long showId;
	@SerializedName("to_id")
	@Expose
	private long toId;
	@SerializedName("time")
	@Expose(serialize = false)
	private Date time;
	@SerializedName("user")
	@Expose(serialize = false)
	private UserProfile user;
	/**
	 * A nested Comment of the same type, so Gson parses to_comment recursively; the field is null
	 * when the JSON omits that key.
	 */
	@SerializedName("to_comment")
	@Expose(serialize = false)
	private Comment toComment;
	@SerializedName("vote_num")
	@Expose(serialize = false)
	private int votes;
	/**
	 * Id of this user's vote on the comment, 0 when there is none.
	 */
	@SerializedName("vote_id")
	@Expose(serialize = false)
	private int voteId;

	public long getId() {
		return id;
	}
	
	public String getContent() {
		return content;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	public long getUserId() {
		return userId;
	}
	
	public void setShowId(long showId) {
		this.showId = showId;
	}
	
	public long getToId() {
		return toId;
	}
	
	public void setToId(long toId) {
		this.toId = toId;
	}
	
	public Date getTime() {
		return time;
	}
	
	public UserProfile getUser() {
		return user;
	}
	
	public Comment getToComment() {
		return toComment;
	}

	public int getVotes() {
		return votes;
	}

	public void setVotes(int votes) {
		this.votes = votes;
	}

	public int getVoteId() {
		return voteId;
	}

	public void setVoteId(int voteId) {
		this.voteId = voteId;
	}

}
