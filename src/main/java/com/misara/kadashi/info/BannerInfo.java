package com.misara.kadashi.info;

/** Advert image element of LoginData.adverImages. */
public class BannerInfo {

	/**
	 * Two image fields exist side by side; the caller picks one, and either may be null.
	 */
	private String image;
	private String imageUrl;

	public String getImage() {
		return image;
	}

	public String getImageUrl() {
		return imageUrl;
	}
}
