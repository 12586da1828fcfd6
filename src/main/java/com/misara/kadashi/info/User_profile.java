/*
 * Profile object made mostly of read-only strings, with setters only for status and the seven
 * id_card fields, so those are the only parts callers can change once it is filled. level and
 * auth_file nest the level record and the authentication photo links.
 */
package com.misara.kadashi.info;

/** User profile of LoginData.profile. */
public class User_profile {

	/**
	 * province_id, city_id and area_id are separate from provincename and cityname, and nothing
	 * here keeps the ids and names in step.
	 */
	private String id;
	private String mobile;
	private String name;
	/**
	 * status has a setter, so a caller can change it locally; nothing here checks the new value or
	 * sends it anywhere.
	 */
	private String status;
	private String card_no;
	private String bank;
	private String bank_no;
	private String bank_mobile;
	private String bank_name;
	private String provincename;
	private String cityname;
	private String province_id;
	private String city_id;
	private String area_id;
	private String address;
	private String invite_reg_url;
	/**
	 * All seven id_card fields have setters, but card_no is a separate field with no setter, so
	 * setId_card_no leaves getCard_no unchanged.
	 */
	private String id_card_name;
	private String id_card_address;
	private String id_card_no;
	private String id_card_start_time;
	private String id_card_end_time;
	private String id_card_front_photo;
	private String id_card_back_photo;
	/**
	 * Both nested objects are null when the profile arrived without them, so callers must check
	 * before using their getters. Through level, the pay_type channel list is reachable from here.
	 */
	private Get_dj_listDataInfo level;
	private User_authInfo auth_file;

	public String getId() {
		return id;
	}

	public String getMobile() {
		return mobile;
	}

	public String getName() {
		return name;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCard_no() {
		return card_no;
	}

	public String getBank() {
		return bank;
	}

	public String getBank_no() {
		return bank_no;
	}

	public String getBank_mobile() {
		return bank_mobile;
	}

	public String getBank_name() {
		return bank_name;
	}

	public String getProvincename() {
		return provincename;
	}

	public String getCityname() {
		return cityname;
	}

	public String getProvince_id() {
		return province_id;
	}

	public String getCity_id() {
		return city_id;
	}

	public String getArea_id() {
		return area_id;
	}

	public String getAddress() {
		return address;
	}

	public String getInvite_reg_url() {
		return invite_reg_url;
	}

	public String getId_card_name() {
		return id_card_name;
	}

	public void setId_card_name(String id_card_name) {
		this.id_card_name = id_card_name;
	}

	public String getId_card_address() {
		return id_card_address;
	}

	public void setId_card_address(String id_card_address) {
		this.id_card_address = id_card_address;
	}

	public String getId_card_no() {
		return id_card_no;
	}

	public void setId_card_no(String id_card_no) {
		this.id_card_no = id_card_no;
	}

	public String getId_card_start_time() {
		return id_card_start_time;
	}

	public void setId_card_start_time(String id_card_start_time) {
		this.id_card_start_time = id_card_start_time;
	}

	public String getId_card_end_time() {
		return id_card_end_time;
	}

	public void setId_card_end_time(String id_card_end_time) {
		this.id_card_end_time = id_card_end_time;
	}

	public String getId_card_front_photo() {
		return id_card_front_photo;
	}

	public void setId_card_front_photo(String id_card_front_photo) {
		this.id_card_front_photo = id_card_front_photo;
	}

	public String getId_card_back_photo() {
		return id_card_back_photo;
	}

	public void setId_card_back_photo(String id_card_back_photo) {
		this.id_card_back_photo = id_card_back_photo;
	}

	public Get_dj_listDataInfo getLevel() {
		return level;
	}

	public User_authInfo getAuth_file() {
		return auth_file;
	}
}
