package com.teltalor.model;

import com.c.a.a.a_2;
import com.c.a.a.b_2;

import java.util.Date;

/**
 * Ids here are long, while User.getId() returns an int. Widening int to long is lossless.
 */
public class Comment{
	@b_2(a = "id")
	@a_2(a = false)
	private long id;
	@b_2(a = "content")
	@a_2
	private String content;
	@b_2(a = "user_id")
	@a_2(a = false)
	private long userId;
	@b_2(a = "show_id")
	@a_2
	private long showId;
	@b_2(a = "to_id")
	@a_2
	private long toId;
	@b_2(a = "time")
	@a_2(a = false)
	private Date time;
	@b_2(a = "user")
	@a_2(a = false)
	private UserProfile user;
	/**
	 * Has the same type as the enclosing class, so comments can nest one inside another.
	 */
	@b_2(a = "to_comment")
	@a_2(a = false)
	private Comment toComment;
	@b_2(a = "vote_num")
	@a_2(a = false)
	private int votes;
	/**
	 * Id of this user's vote on the comment, 0 when there is none.
	 */
	@b_2(a = "vote_id")
	@a_2(a = false)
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
