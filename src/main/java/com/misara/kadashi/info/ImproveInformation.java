/*
 * Write-only request bean for the profile and bank-card form, with fourteen string setters and no
 * getters, so its values leave only through code that reads the fields directly.
 */
package com.misara.kadashi.info;

/** Request bean for the profile/bank-card submission (codes 27, 256, 257, 611). */
public class ImproveInformation {

	/**
	 * One bean serves four request codes; any setter a caller skips leaves its field null, so a
	 * partly filled form carries nulls for the rest.
	 */
	private String id;
	private String name;
	private String bankcode;
	private String bank_name;
	private String province;
	private String city;
	private String zhihang;
	private String card_no;
	private String bank_mobile;
	/**
	 * The four photo fields hold strings, not files; unlike UploadFile, which carries a File, this
	 * bean takes whatever string the caller sets.
	 */
	private String card_front;
	private String card__back;
	private String card_hand;
	private String bank_hand;
	private String error;

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setBankcode(String bankcode) {
		this.bankcode = bankcode;
	}

	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setZhihang(String zhihang) {
		this.zhihang = zhihang;
	}

	public void setCard_no(String card_no) {
		this.card_no = card_no;
	}

	public void setBank_mobile(String bank_mobile) {
		this.bank_mobile = bank_mobile;
	}

	public void setCard_front(String card_front) {
		this.card_front = card_front;
	}

	public void setCard__back(String card__back) {
		this.card__back = card__back;
	}

	public void setCard_hand(String card_hand) {
		this.card_hand = card_hand;
	}

	public void setBank_hand(String bank_hand) {
		this.bank_hand = bank_hand;
	}

	public void setError(String error) {
		this.error = error;
	}
}
