/*
 * Serializable bean for a signed-in user: ids, token, name, email, PMI, a trial flag, an integer
 * expiry and a HaveContacts string, each reached through a getter and setter.
 */
package com.chinamobile.ysx.auther.bean;

import java.io.Serializable;

public class YSXUser implements Serializable{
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
	private String Token;
	/**
	 * IM的Id
	 */
	private String IMId;
	/**
	 * 用户名称
	 */
	private String UserName;
	/**
	 * 用户Id
	 */
	private String UserId;
	/**
	 * 用户邮箱
	 */
	private String Email;
	/**
	 * 是否是试用用户
	 */
	private boolean IsTrial;
	/**
	 * 过期时间
	 */
	private int Expires;
	/**
	 * 私人会议号码
	 */
	private String PMI;
	
	/**
	 * Kept as text rather than a boolean, so callers compare it as a string; the bean stores and
	 * returns it unchanged.
	 */
	private String HaveContacts;
	
	
	/**
	 * The trial flag uses the names isTrial and setTrial instead of get and set with the full
	 * field name; it reads false until set.
	 */
	public boolean isTrial() {
		return IsTrial;
	}

	public void setTrial(boolean Trial) {
		this.IsTrial = Trial;
	}

	public String getZhumuId() {
		return ZhumuId;
	}

	public String getApiTicket() {
		return ApiTicket;
	}

	public String getHaveContacts() {
		return HaveContacts;
	}

	/**
	 * The parameter differs from the field only in case, so the bare assignment still targets the
	 * field.
	 */
	public void setZhumuId(String zhumuId) {
		ZhumuId = zhumuId;
	}

	public void setApiTicket(String apiTicket) {
		ApiTicket = apiTicket;
	}

	public void setHaveContacts(String haveContacts) {
		HaveContacts = haveContacts;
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

	public void setIMId(String IMId) {
		this.IMId = IMId;
	}

	public String getIMId() {
		return this.IMId;
	}

	public void setEnterpriseId(String EnterpriseId) {
		this.EnterpriseId = EnterpriseId;
	}

	public String getEnterpriseId() {
		return this.EnterpriseId;
	}

	public void setUserName(String UserName) {
		this.UserName = UserName;
	}

	public String getUserName() {
		return this.UserName;
	}

	public void setPMI(String PMI) {
		this.PMI = PMI;
	}

	public String getPMI() {
		return this.PMI;
	}

	public void setToken(String Token) {
		this.Token = Token;
	}

	public String getToken() {
		return this.Token;
	}

	/**
	 * Expires is a plain int with no unit fixed here; it starts at 0 and is stored without any
	 * range check.
	 */
	public void setExpires(int Expires) {
		this.Expires = Expires;
	}

	public int getExpires() {
		return this.Expires;
	}
	
}
