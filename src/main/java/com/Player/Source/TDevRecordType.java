/*
 * Holds a record type number with its name.
 */
package com.Player.Source;

public class TDevRecordType {

	
	 public int type;
		
	 public String name; 

	 /**
	  * Returns a new entry with the same type and name; a null info throws NullPointerException.
	  */
	 public static TDevRecordType copy(TDevRecordType info)
     {
		 TDevRecordType recordType = new TDevRecordType();
         recordType.type = info.type;
         recordType.name = info.name;
         return recordType;
     }

	@Override
	public String toString() {
		return "TDevRecordType [type="
				+ type + ", nameString=" + name + "]";
		
		
	}
	
	 
	
	
}
