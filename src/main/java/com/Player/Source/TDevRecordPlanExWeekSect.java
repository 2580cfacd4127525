/*
 * Holds six time span slots, each null until assigned.
 */
package com.Player.Source;

public class TDevRecordPlanExWeekSect {

	public TDevRecordPlanExTimeSect[]  tTimeSect = new TDevRecordPlanExTimeSect[6];
}
