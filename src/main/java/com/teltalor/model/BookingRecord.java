/*
 * Write-only holder: the three setters fill the fields, and this class neither reads them back nor
 * checks that the end follows the start.
 */
package com.teltalor.model;

/**
 * Booked time range of the order time dialog, in decimal hours (08:30 is 8.5), with weekend 1 for
 * Saturday or Sunday and 0 otherwise.
 */
public class BookingRecord {
	private double startTime;
	private double endTime;
	private int weekend;

	public void setStartTime(double startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(double endTime) {
		this.endTime = endTime;
	}

	public void setWeekend(int weekend) {
		this.weekend = weekend;
	}
}
