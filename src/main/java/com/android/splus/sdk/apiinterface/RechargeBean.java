/*
 * Collects one purchase's details through setters. putParams turns them into fields of the order
 * request that AbstractIPayManager builds. Only that class's package can call putParams.
 */
package com.android.splus.sdk.apiinterface;

import java.util.Map;

/** One purchase: the goods, the role that buys them and the game's order number. */
public class RechargeBean {
	private Integer serverId;
	private String serverName;
	private String roleId;
	private String roleName;
	private String levelRole;
	private String outOrderid;
	private Integer productId;
	private String productName;
	private String productDetail;
	/**
	 * Sent as its text: 6.0f goes as "6.0".
	 */
	private Float money;
	private String pext;
	private String mPayway;
	private InitBean initBean;

	/** The purchase as request values; the server is told a missing value as empty. */
	void putParams(Map<String, String> params) {
		// An unset serverId, productId or money goes as the text "null", because String.valueOf
		// gets the boxed object; null strings stay null here and SplusHttp sends them as empty
		// fields.
		params.put("serverId", String.valueOf(serverId));
		params.put("serverName", serverName);
		params.put("roleId", roleId);
		params.put("roleName", roleName);
		params.put("outOrderid", outOrderid);
		params.put("productId", String.valueOf(productId));
		params.put("productName", productName);
		params.put("productDetail", productDetail);
		params.put("money", String.valueOf(money));
		params.put("pext", pext);
		// The field mPayway goes under the key "payway".
		params.put("payway", mPayway);
	}

	public Integer getServerId() {
		return serverId;
	}

	public void setServerId(Integer serverId) {
		this.serverId = serverId;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getLevelRole() {
		return levelRole;
	}

	public void setLevelRole(String levelRole) {
		this.levelRole = levelRole;
	}

	public String getOutOrderid() {
		return outOrderid;
	}

	public void setOutOrderid(String outOrderid) {
		this.outOrderid = outOrderid;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductDetail(String productDetail) {
		this.productDetail = productDetail;
	}

	public Float getMoney() {
		return money;
	}

	public void setMoney(Float money) {
		this.money = money;
	}

	public void setPext(String pext) {
		this.pext = pext;
	}

	public void setmPayway(String mPayway) {
		this.mPayway = mPayway;
	}

	public void setInitBean(InitBean initBean) {
		this.initBean = initBean;
	}
}
