/*
 * A plain holder for three strings, title, subtitle and remark, with no Gson annotations; all
 * three start null after the no-arg constructor and change only through setters.
 */
package com.teltalor.model;

public class LabelSet {
	private String title;
	private String subtitle;
	private String remark;
	
	public LabelSet(){}
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title){
		this.title = title;
	}
	
	public String getSubtitle(){
		return this.subtitle;
	}
	
	public void setSubtitle(String subtitle){
		this.subtitle = subtitle;
	}
	
	public String getRemark(){
		return this.remark;
	}
	
	public void setRemark(String remark){
		this.remark = remark;
	}
		
}
