/*
 * Serializable holder for one device record: a meeting number, a send time kept as text, a device
 * type code and an IP string, each with a plain getter and setter.
 */
package com.chinamobile.ysx.auther;

import java.io.Serializable;

public class SipDeviceInfo implements Serializable{
		
	//会议号码
	private long meetingNo = 0;
	//发送时间
	private String sendTime = "";
	//设备类型
	private int deviceType = 0;
	//设备IP
	private String ip = "";
	
	public void setIp(String ip){
		this.ip = ip;
	}
	
	public String getIp(){
		return ip;
	}
	
	public void setDeviceType(int deviceType){
		this.deviceType = deviceType;
	}
	
	public int getDeviceType(){
		return deviceType;
	}
	
	public void setSendTime(String sendTime){
		this.sendTime = sendTime;
	}
	
	public String getSendTime(){
		return sendTime;
	}
	
	
	public void setMeetingNo(long meetingNo){
		this.meetingNo = meetingNo;
	}
	
	public long getMeetingNo(){
		return meetingNo;
	}
}
