/*
 * Serializable bean for a company: name, id, department and user counts, and a list of Department
 * objects that forms the top level of the company tree.
 */
package com.chinamobile.ysx.bean;

import java.io.Serializable;
import java.util.List;

public class Company implements Serializable{
	private String CompanyName;
	private String CompanyId;
	private int DepartmentNum;
	private int UserNum;
	private List<Department> DepartsList;

	public void setCompanyName(String Name) {
		this.CompanyName = Name;
	}

	public String getCompanyName() {
		return CompanyName;
	}

	public void setCompanyId(String Id) {
		this.CompanyId = Id;
	}

	public String getCompanyId() {
		return CompanyId;
	}

	public void setDepartmentNum(int DepartmentNum) {
		this.DepartmentNum = DepartmentNum;
	}

	public int getDepartmentNum() {
		return DepartmentNum;
	}

	public void setUserNum(int UserNum) {
		this.UserNum = UserNum;
	}

	public int getUserNum() {
		return UserNum;
	}

	/**
	 * The list reference is stored and returned as it is, so changes made through either the
	 * caller's copy or the getter show in this object.
	 */
	public void setDepartmentList(List<Department> departsList) {
		this.DepartsList = departsList;
	}

	public List<Department> getDepartmentList() {
		return this.DepartsList;
	}

	/**
	 * The department list is left out of the text, so printing a company never walks its tree.
	 */
	public String toString() {
		String strResult = " CompanyId:" + CompanyId + ", CompanyName:"
				+ CompanyName + ", DepartmentNum:" + DepartmentNum
				+ ", UserNum:" + UserNum;
		return strResult;
	}

}
