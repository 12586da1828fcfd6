/*
 * Holds five string parameters that describe a query for users: owntype, p_usid, lf_type, area_id
 * and page. Each has a getter/setter pair that stores the value unchanged. The values are
 * independent and may be null.
 */
package com.misara.kadashi.info;

public class LowUser {
    private String owntype;
    private String p_usid;
    private String lf_type;
    private String area_id;
    /**
     * The page value is text, not an int. A caller that counts pages must parse and format it, and
     * handle null before the first set.
     */
    private String page;

    public String getOwntype() {
        return owntype;
    }

    public void setOwntype(String owntype) {
        this.owntype = owntype;
    }

    public String getP_usid() {
        return p_usid;
    }

    public void setP_usid(String p_usid) {
        this.p_usid = p_usid;
    }

    public String getLf_type() {
        return lf_type;
    }

    public void setLf_type(String lf_type) {
        this.lf_type = lf_type;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
