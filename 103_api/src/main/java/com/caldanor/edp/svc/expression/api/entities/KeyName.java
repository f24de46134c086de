/*
 * Pairs an English name with a display name. Equality, hashing and ordering use only the display
 * name, while toString shows both.
 */
package com.caldanor.edp.svc.expression.api.entities;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Objects;

public class KeyName implements Serializable {
	public  String EnName;
	public String DisplayName;

	public KeyName(String enName, String dispName) {
		EnName = enName;
		DisplayName = dispName;
	}

	@Override
	public String toString() {
		return MessageFormat.format("【{0}│{1}】", DisplayName, EnName);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof KeyName) {
			final KeyName other = (KeyName)obj;
			// Two keys with the same display name but a different EnName are equal, so a set keeps
			// one.
			return Objects.equals(this.DisplayName, other.DisplayName);
		}
		return false; // 不等于别的类型
	}

	@Override
	public int hashCode()
	{
		// Throws NullPointerException when DisplayName is null.
		return DisplayName.hashCode();
	}

	public int compareTo(Object obj)
	{
		// A null argument passes the cast and returns -1. A non-KeyName argument throws
		// ClassCastException.
		final KeyName other = (KeyName)obj;
		if (other==null)
		{
			return -1;
		}
		return this.DisplayName.compareTo(other.DisplayName);
	}

	public String getEnName() {
		return EnName;
	}
	public void setEnName(String EnName) {
		this.EnName = EnName;
	}

	public void setDisplayName(String DisplayName){
		this.DisplayName=DisplayName;
	}

	public String getDisplayName(){
		return this.DisplayName;
	}
}
