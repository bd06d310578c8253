/*
 * Holds one camera entry: its position in the stored list, a display name, a number string and an
 * integer type, with plain getters and setters and no checks.
 */
package com.garritia.camctrl.store;

public class CameraItem {
	private int index;
	private String name ;
	private String number;
	private int type;
	
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public String getNumber() {
		return number;
	}
	public int getType() {
		return type;
	}
	
}
