/*
 * Carries one history or setting entry: the camera number as its key, a type, a value and a date
 * string. Type and key are set only through the four-argument constructor.
 */
package com.garritia.camctrl.store;

public class SendRecord {
	public SendRecord(String number,String type,String value,String date){
		this.key=number;
		this.type=type;
		this.value=value;
		this.date=date;
	}
	public SendRecord(){}
	private String type ;
	private String value;
	private String date;
	private String key;
	public String getType() {
		return type;
	}public void setValue(String value) {
		this.value = value;
	}
	public String getValue() {
		return value;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getDate() {
		return date;
	}
	public String getKey() {
		return key;
	}	
}
