/*
 * Carries three string figures, collection_sum, splitter_sum and remain_sum, through plain getters
 * and setters. The same three names and types also appear in Getqb_two_Info.
 */
package com.misara.kadashi.info;

public class Getqb_yuetwo_Info {
		
		/**
		 * No relation between the three values is computed or enforced; each is stored as set.
		 */
		private String  collection_sum;
		private String  splitter_sum;
		private String  remain_sum;
		
		public String getCollection_sum() {
			return collection_sum;
		}
		public void setCollection_sum(String collection_sum) {
			this.collection_sum = collection_sum;
		}
		public String getSplitter_sum() {
			return splitter_sum;
		}
		public void setSplitter_sum(String splitter_sum) {
			this.splitter_sum = splitter_sum;
		}
		public String getRemain_sum() {
			return remain_sum;
		}
		public void setRemain_sum(String remain_sum) {
			this.remain_sum = remain_sum;
		}	
	
}
