/*
 * Plain bean, not Serializable, holding IM connection settings: an app key, a chat server host or
 * IP, a chat port and a REST server host.
 */
package com.chinamobile.ysx.bean;

public class IMServer {
	/**
	 * APPKEY
	 */
	private String AppKey;
	/**
	 * 聊天服务器域名或IP
	 */
	private String ChatServer;
	/**
	 * 聊天端口
	 */
	private String ChatPort;
	/**
	 * REST服务器域名或IP
	 */
	private String RestServer;
	
	public void setAppKey(String AppKey){
		this.AppKey = AppKey;
	}
	
	public String getAppKey(){
		return AppKey;
	}
	
	public void setChatServer(String ChatServer){
		this.ChatServer = ChatServer;
	}
	
	public String getChatServer(){
		return ChatServer;
	}
	
	/**
	 * The port is held as a string, so turning it into a number is left to whoever reads it.
	 */
	public void setChatPort(String ChatPort){
		this.ChatPort = ChatPort;
	}
	
	public String getChatPort(){
		return ChatPort;
	}
	
	public void setRestServer(String RestServer){
		this.RestServer = RestServer;
	}
	
	public String getRestServer(){
		return RestServer;
	}
}
