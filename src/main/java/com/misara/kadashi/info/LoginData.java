/*
 * Holds the values tied to a login in one object: the access token, a nested User_profile, a list
 * of BannerInfo, a nested Upgrade, and a long set of string settings, flags, URLs and contact
 * fields. Every member is reached through a getter/setter pair that stores and returns the value
 * unchanged. Nothing is parsed or validated, so flag-like fields must be compared as text by
 * callers. No field depends on another.
 */
package com.misara.kadashi.info;

import java.util.List;

public class LoginData {
    /**
     * Stored as given. The class does not refresh, expire or clear the token.
     */
    private String access_token;
    /**
     * Nested objects are held by reference. Changing the returned User_profile or Upgrade changes
     * what this object holds.
     */
    private User_profile profile;
    /**
     * Switch-like values kept as strings. Callers must decide which text values mean on or off,
     * and must handle null when the value was never set.
     */
    private String idcard_check_switch;
    /**
     * The banner list is stored by reference and may be null. Callers should check it before
     * iterating.
     */
    private List<BannerInfo> adverImages;
    private String index_show_image;
    private String public_num;
    private String qq_connection;
    private String wx_connection;
    private Upgrade upgrade;
    private String ocr_auth_step;
    private String tel;
    private String upgrade_img;
    private String superiorphone;
    private String sharelink;
    private String income_img;
    private String contact;
    /**
     * recommended and recommended1 are separate fields. Setting one leaves the other unchanged.
     */
    private String recommended;
    private String recommended1;
    /**
     * These three fields are named with capitals. Their setters assign without "this." because
     * each parameter differs from its field by letter case.
     */
    private String IS_Profile;
    private String IS_IdCardBack;
    private String Photo_EXIST;

    /**
     * Status and new-user markers are strings, not numbers or booleans. Comparisons must be by
     * text.
     */
    private String error_status;
    private String is_new_user;
    private String bank_sub;
    private String app_name;
    /**
     * URL-like fields are plain strings with no format check.
     */
    private String news_gw_url;
    private String check_msg;
    private String splitter_yee;
    private String eqxiu_url;

    public String getEqxiu_url() {
        return eqxiu_url;
    }

    public void setEqxiu_url(String eqxiu_url) {
        this.eqxiu_url = eqxiu_url;
    }

    public String getSplitter_yee() {
        return splitter_yee;
    }

    public void setSplitter_yee(String splitter_yee) {
        this.splitter_yee = splitter_yee;
    }

    public String getCheck_msg() {
        return check_msg;
    }

    public void setCheck_msg(String check_msg) {
        this.check_msg = check_msg;
    }

    public String getNews_gw_url() {
        return news_gw_url;
    }

    public void setNews_gw_url(String news_gw_url) {
        this.news_gw_url = news_gw_url;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getBank_sub() {
        return bank_sub;
    }

    public void setBank_sub(String bank_sub) {
        this.bank_sub = bank_sub;
    }

    public String getIs_new_user() {
        return is_new_user;
    }

    public void setIs_new_user(String is_new_user) {
        this.is_new_user = is_new_user;
    }

    public String getError_status() {
        return error_status;
    }

    public void setError_status(String error_status) {
        this.error_status = error_status;
    }

    public String getPhoto_EXIST() {
        return Photo_EXIST;
    }

    /**
     * The assignment reaches the field only because photo_EXIST and Photo_EXIST differ in case.
     * Renaming the parameter to exactly match the field would turn this into a self-assignment
     * that leaves the field unchanged; the same holds for the two setters below.
     */
    public void setPhoto_EXIST(String photo_EXIST) {
        Photo_EXIST = photo_EXIST;
    }

    public String getIS_IdCardBack() {
        return IS_IdCardBack;
    }

    public void setIS_IdCardBack(String iS_IdCardBack) {
        IS_IdCardBack = iS_IdCardBack;
    }

    public String getIS_Profile() {
        return IS_Profile;
    }

    public void setIS_Profile(String iS_Profile) {
        IS_Profile = iS_Profile;
    }

    public String getRecommended() {
        return recommended;
    }

    public void setRecommended(String recommended) {
        this.recommended = recommended;
    }

    public String getRecommended1() {
        return recommended1;
    }

    public void setRecommended1(String recommended1) {
        this.recommended1 = recommended1;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getIncome_img() {
        return income_img;
    }

    public void setIncome_img(String income_img) {
        this.income_img = income_img;
    }

    public List<BannerInfo> getAdverImages() {
        return adverImages;
    }

    public void setAdverImages(List<BannerInfo> adverImages) {
        this.adverImages = adverImages;
    }

    public String getIndex_show_image() {
        return index_show_image;
    }

    public void setIndex_show_image(String index_show_image) {
        this.index_show_image = index_show_image;
    }

    public String getPublic_num() {
        return public_num;
    }

    public void setPublic_num(String public_num) {
        this.public_num = public_num;
    }

    public String getQq_connection() {
        return qq_connection;
    }

    public void setQq_connection(String qq_connection) {
        this.qq_connection = qq_connection;
    }

    public String getWx_connection() {
        return wx_connection;
    }

    public void setWx_connection(String wx_connection) {
        this.wx_connection = wx_connection;
    }

    public Upgrade getUpgrade() {
        return upgrade;
    }

    public void setUpgrade(Upgrade upgrade) {
        this.upgrade = upgrade;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getUpgrade_img() {
        return upgrade_img;
    }

    public void setUpgrade_img(String upgrade_img) {
        this.upgrade_img = upgrade_img;
    }

    public String getSuperiorphone() {
        return superiorphone;
    }

    public void setSuperiorphone(String superiorphone) {
        this.superiorphone = superiorphone;
    }

    public String getSharelink() {
        return sharelink;
    }

    public void setSharelink(String sharelink) {
        this.sharelink = sharelink;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public User_profile getProfile() {
        return profile;
    }

    public void setProfile(User_profile profile) {
        this.profile = profile;
    }

    public String getIdcard_check_switch() {
        return idcard_check_switch;
    }

    public void setIdcard_check_switch(String idcard_check_switch) {
        this.idcard_check_switch = idcard_check_switch;
    }

    public String getOcr_auth_step() {
        return ocr_auth_step;
    }

    public void setOcr_auth_step(String ocr_auth_step) {
        this.ocr_auth_step = ocr_auth_step;
    }
}
