/*
 * Serializable bean holding one user's identifiers, token, name and email, with a toString that
 * joins all of them, PMI included, into one labelled line.
 */
package com.chinamobile.ysx.auther.bean;

import java.io.Serializable;

public class User implements Serializable{

	/**
	 * Fixed at 1, so Java serialization compares stored objects against this value rather than one
	 * computed from the class shape.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * ApiTicket
	 */
	private String ApiTicket;
	/**
	 * 所属企业Id
	 */
	private String EnterpriseId;
	/**
	 * ZhumuId
	 */
	private String ZhumuId;
	/**
	 * 用户Token
	 */
	private String UserToken;
	/**
	 * IM的Id
	 */
	private String IMId;
	/**
	 * 用户Id
	 */
	private String UserId;
	/**
	 * 用户姓名
	 */
	private String UserName;
	/**
	 * 用户邮箱
	 */
	private String Email;
	/**
	 * 私人会议号码
	 */
	private String PMI;
	
	public void setApiTicket(String ApiTicket) {
		this.ApiTicket = ApiTicket;
	}

	public String getApiTicket() {
		return this.ApiTicket;
	}

	public void setEnterpriseId(String EnterpriseId) {
		this.EnterpriseId = EnterpriseId;
	}

	public String getEnterpriseId() {
		return this.EnterpriseId;
	}

	public void setZhumuId(String ZhumuId) {
		this.ZhumuId = ZhumuId;
	}

	public String getZhumuId() {
		return this.ZhumuId;
	}

	public void setUserToken(String UserToken) {
		this.UserToken = UserToken;
	}

	public String getUserToken() {
		return this.UserToken;
	}

	public void setIMId(String IMId) {
		this.IMId = IMId;
	}

	public String getIMId() {
		return this.IMId;
	}

	public void setUserName(String UserName) {
		this.UserName = UserName;
	}

	public String getUserName() {
		return this.UserName;
	}

	/**
	 * The setter and getter for PMI are private, so outside code cannot set or read it directly,
	 * and toString is the only public place its value appears.
	 */
	private void setPMI(String PMI) {
		this.PMI = PMI;
	}

	private String getPMI() {
		return this.PMI;
	}
	
	public void setUserId(String UserId) {
		this.UserId = UserId;
	}

	public String getUserId() {
		return this.UserId;
	}

	public void setEmail(String Email) {
		this.Email = Email;
	}

	public String getEmail() {
		return this.Email;
	}
	
	/**
	 * Builds the text by plain concatenation, so unset fields print as null; the separator before
	 * PMI is a full-width comma while the others are ASCII commas.
	 */
	public String toString(){
		String strResult =	"  ApiTicket:"+ApiTicket+
				",  EnterpriseId:"+EnterpriseId+
				",  ZhumuId:"+ZhumuId+
				",  UserToken:"+UserToken+
				",  IMId:"+IMId+
				",  UserName:"+UserName+		
				"，  PMI:"+PMI+
				",  UserId:"+UserId+
				",  Email:"+Email;
		return strResult;
	}
}
