/*
 * Returns a new ascending list built by insertion; the input is only read, and equal values keep
 * their input order because a value is inserted only before a strictly larger one.
 */
package com.leon.commons.util;

import java.util.ArrayList;
import java.util.List;

public class Sort {

	/**
	 * 插入排序 该算法的原理是每步将一个待排序的元素，按其关键字值的大小插入到已经排好序的一组元素的适当位置上，
	 * 直到元素全部插入为止
	 * */
	public static List<Integer> insertSort(List<Integer> oldList) {
		List<Integer> tlist = new ArrayList<Integer>();
		for(int i=0;i<oldList.size();i++){
			//判断临时数组是否有值，若没有则将第一个需要排序的值加入
			if(tlist.size()!=0){
				//用来记录值是否大于临时数组中的所有值
				boolean b =false;
				// For input [3,1,3]: 3 starts the list, 1 goes before 3, and the second 3 is not
				// below either, so it is appended, giving [1,3,3].
				for(int j=0;j<tlist.size();j++){
					//取出oldList中的需要排序的值，判断其是否小于临时数组中的某个值
					if(oldList.get(i)<tlist.get(j)){
						//若小于则添加到数组中
						tlist.add(j, oldList.get(i));
						//并赋值为false
						b =false;
						//停止当前循环
						break;
					}else{
						//不小于则继续下一次循环，并判断b为true
						b =true;
					}
				}
				//当b为true时，将其添加到数组最后
				if(b){
					tlist.add(oldList.get(i));
				}
			}else{
				//将第一个值加入
				tlist.add(oldList.get(0));
			}
		}
	  // An empty input gives an empty list.
	  return tlist;
	}
	
}
