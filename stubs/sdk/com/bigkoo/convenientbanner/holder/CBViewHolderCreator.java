// Stand-in for com.bigkoo:convenientbanner 2.0.x (a jcenter library no registry serves now):
// makes one page holder for ConvenientBanner.
package com.bigkoo.convenientbanner.holder;

/**
 * Makes the holder that builds and fills one banner page.
 */
public interface CBViewHolderCreator<H> {
	H createHolder();
}
