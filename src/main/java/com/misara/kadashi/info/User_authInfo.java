/*
 * Read-only set of four authentication photo link strings, each null when that photo is absent;
 * nothing here checks the links.
 */
package com.misara.kadashi.info;

/** Authentication photo URLs of User_profile.auth_file. */
public class User_authInfo {

	private String idCardPhoto;
	private String bankCardPhoto;
	private String personPhoto;
	private String idCardBackPhoto;

	public String getIdCardPhoto() {
		return idCardPhoto;
	}

	public String getBankCardPhoto() {
		return bankCardPhoto;
	}

	public String getPersonPhoto() {
		return personPhoto;
	}

	public String getIdCardBackPhoto() {
		return idCardBackPhoto;
	}
}
