/*
 * Plain bean holding two boolean access flags, each with its own setter and getter; both read
 * false until they are set.
 */
package com.chinamobile.ysx.auther.bean;

public class Authorities {
	private boolean canAccessKnowLedge;
	/**
	 * 是否能访问门户
	 */
	private boolean canAccessPortal;
	
	public void setCanAccessKnowLedge(boolean canAccessKnowLedge){
		this.canAccessKnowLedge = canAccessKnowLedge;
	}
	
	public boolean getCanAccessKnowLedge(){
		return canAccessKnowLedge;
	}
	
	public void setCanAccessPortal(boolean canAccessPortal){
		this.canAccessPortal = canAccessPortal;
	}
	
	public boolean getCanAccessPortal(){
		return canAccessPortal;
	}

}
