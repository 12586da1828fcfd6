/*
 * Read-only upgrade table of six fee strings and three target level ids, all kept as unparsed
 * strings.
 */
package com.misara.kadashi.info;

/** Upgrade fees and target level ids of LoginData.upgrade. */
public class Upgrade {

	/**
	 * The six fee fields are independent strings; callers must parse them before any arithmetic,
	 * and any missing one returns null.
	 */
	private String fee_clerk_boss;
	private String fee_clerk_manager;
	private String fee_manager_boss;
	private String fee_clerk_onestar;
	private String fee_manager_onestar;
	private String fee_boss_onestar;
	/**
	 * The three ids are returned as strings and are not tied to any fee field here.
	 */
	private String upgrade_boss_id;
	private String upgrade_manager_id;
	private String upgrade_onestar_id;

	public String getFee_clerk_boss() {
		return fee_clerk_boss;
	}

	public String getFee_clerk_manager() {
		return fee_clerk_manager;
	}

	public String getFee_manager_boss() {
		return fee_manager_boss;
	}

	public String getFee_clerk_onestar() {
		return fee_clerk_onestar;
	}

	public String getFee_manager_onestar() {
		return fee_manager_onestar;
	}

	public String getFee_boss_onestar() {
		return fee_boss_onestar;
	}

	public String getUpgrade_boss_id() {
		return upgrade_boss_id;
	}

	public String getUpgrade_manager_id() {
		return upgrade_manager_id;
	}

	public String getUpgrade_onestar_id() {
		return upgrade_onestar_id;
	}
}
