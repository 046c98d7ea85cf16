/*
 * Serializable bean for one employee: name, mobile, id, head path, status, an authority string, a
 * pinyin string, and two groups of placement fields, the Belong ids and the separate department
 * and company ids and names.
 */
package com.chinamobile.ysx.bean;

import java.io.Serializable;

public class Employee implements Serializable {
	private String EmployeeName;
	private String EmployeeMobile;
	private String EmployeeId;
	/**
	 * The Belong ids are stored apart from CompanyId and DepartsId; no code here links or copies
	 * between the two groups, so a caller must fill each one itself.
	 */
	private String BelongCompanyId;
	private String BelongDepartmentId;
	private String HeadPath;
	/**
	 * Status is an int with no range enforced; it reads 0 until it is set.
	 */
	private int Status;
	private String Authority;
	private String DepartsId;
	private String DepartsName;
	private String CompanyId;
	private String CompanyName;
	/**
	 * The pinyin value is kept exactly as given; nothing here derives it from EmployeeName.
	 */
	private String pinyin;

	public void setEmployeeName(String Name) {
		this.EmployeeName = Name;
	}

	public String getEmployeeName() {
		return this.EmployeeName;
	}

	public void setEmployeeMobile(String Mobile) {
		this.EmployeeMobile = Mobile;
	}

	public String getEmployeeMobile() {
		return this.EmployeeMobile;
	}

	public void setEmployeeId(String Id) {
		this.EmployeeId = Id;
	}

	public String getEmployeeId() {
		return this.EmployeeId;
	}

	public void setBelongCompanyId(String BelongCompanyId) {
		this.BelongCompanyId = BelongCompanyId;
	}

	public String getBelongCompanyId() {
		return this.BelongCompanyId;
	}

	public void setBelongDepartmentId(String BelongDepartmentId) {
		this.BelongDepartmentId = BelongDepartmentId;
	}

	public String getBelongDepartmentId() {
		return this.BelongDepartmentId;
	}

	public void setHeadPath(String HeadPath) {
		this.HeadPath = HeadPath;
	}

	public String getHeadPath() {
		return this.HeadPath;
	}

	public void setStatus(int Status) {
		this.Status = Status;
	}

	public int getStatus() {
		return this.Status;
	}

	public void setDepartsName(String Name) {
		this.DepartsName = Name;
	}

	public String getDepartsName() {
		return DepartsName;
	}

	public void setDepartsId(String Id) {
		this.DepartsId = Id;
	}

	public String getDepartsId() {
		return this.DepartsId;
	}

	public void setCompanyName(String Name) {
		this.CompanyName = Name;
	}

	public String getCompanyName() {
		return this.CompanyName;
	}

	public void setCompanyId(String Id) {
		this.CompanyId = Id;
	}

	public String getCompanyId() {
		return this.CompanyId;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public String getPinyin() {
		return this.pinyin;
	}

	public void setAuthority(String Authority) {
		this.Authority = Authority;
	}

	public String getAuthority() {
		return this.Authority;
	}

	/**
	 * Puts every field on one comma-separated line, with unset strings printed as null and Status
	 * as 0.
	 */
	public String toString() {
		String strResult = "CompanyId:" + CompanyId + ", CompanyName:"
				+ CompanyName + ", DepartsId:" + DepartsId + ", DepartsName:"
				+ DepartsName + ", EmployeeId:" + EmployeeId
				+ ", EmployeeName:" + EmployeeName + ", EmployeeMobile:"
				+ EmployeeMobile + ", BelongCompanyId:" + BelongCompanyId
				+ ", BelongDepartmentId:" + BelongDepartmentId
				+ ", HeadPath:" + HeadPath + ", Status:" + Status
				+ ", Authority:" + Authority + ", pinyin:" + pinyin;
		return strResult;
	}
}
