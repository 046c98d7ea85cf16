/*
 * Serializable bean for one department node: its name and id, a parent id, status and user count,
 * company name and id, plus lists of child departments and employees, so departments nested
 * through SubDepartsList form a tree under a Company.
 */
package com.chinamobile.ysx.bean;

import java.io.Serializable;
import java.util.List;

public class Department implements Serializable {
	private String DepartsName;
	private String DepartsId;
	/**
	 * The single sub-department id and name fields sit beside SubDepartsList; nothing in this
	 * class keeps them in step with that list, so each must be set on its own.
	 */
	private String SubDepartsId;
	private String SubDepartsName;
	private String SuperiorDepartmentId;
	private int Status;
	private int UserNum;
	private String CompanyName;
	private String CompanyId;
	private List<Department> SubDepartsList;
	private List<Employee> EmployeeList;

	public void setDepartsName(String Name) {
		this.DepartsName = Name;
	}

	public String getDepartsName() {
		return DepartsName;
	}
	
	public void setSubDepartsName(String Name) {
		this.SubDepartsName = Name;
	}

	public String geSubtDepartsName() {
		return SubDepartsName;
	}

	/**
	 * The list setters keep the caller's reference, so later edits to that list also change this
	 * department.
	 */
	public void setEmployeeList(List<Employee> employeeList) {
		EmployeeList = employeeList;
	}

	public List<Employee> getEmployeeList() {
		return EmployeeList;
	}

	public void setSubDepartsList(List<Department> SubDepartsList) {
		this.SubDepartsList = SubDepartsList;
	}

	public List<Department> getSubDepartsList() {
		return SubDepartsList;
	}

	public void setDepartsId(String Id) {
		this.DepartsId = Id;
	}

	public String getDepartsId() {
		return DepartsId;
	}

	public void setSubDepartsId(String Id) {
		this.SubDepartsId = Id;
	}

	public String getSubDepartsId() {
		return SubDepartsId;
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

	public void setSuperiorDepartmentId(String SuperiorDepartmentId) {
		this.SuperiorDepartmentId = SuperiorDepartmentId;
	}

	public String getSuperiorDepartmentId() {
		return this.SuperiorDepartmentId;
	}

	public void setStatus(int Status) {
		this.Status = Status;
	}

	public int getStatus() {
		return this.Status;
	}

	public void setUserNum(int UserNum) {
		this.UserNum = UserNum;
	}

	public int getUserNum() {
		return this.UserNum;
	}

	/**
	 * Child lists are left out, so the text covers only this node and never recurses into
	 * sub-departments or employees; Status and UserNum print as 0 when unset.
	 */
	public String toString() {
		String strResult = "CompanyId:" + CompanyId +
				", CompanyName:" + CompanyName +
				", DepartsId:" + DepartsId +
				", DepartsName:" + DepartsName +
				", SuperiorDepartmentId:"+ SuperiorDepartmentId+
				", Status:" + Status + ", UserNum:" + UserNum;
		return strResult;
	}
}
