/*
 * Builds an uppercase MD5 signature from parameter items. The items are sorted in place, joined
 * with &, and then followed by "&key=" and the key before hashing through Utils.md5.
 */
package com.zalvafen.wisdomcloud.utils;

import java.util.Collections;
import java.util.List;

public class PayUtil {
	/**
	* md5生成32位大写sign.
	*
	* @param listSignItem
	*            待签名的参数项
	* @param signKey
	*            密钥
	* @return 返回大写的签名字符串。
	*/
	public static String md5Sign(List<String> listSignItem, String signKey) {
		String stringSignTemp = buildSignString(listSignItem);
		// For example, items ["b=2","a=1"] and key k give the hashed input "a=1&b=2&key=k".
		stringSignTemp = stringSignTemp + "&key=" + signKey;
		String sign = Utils.md5(stringSignTemp).toUpperCase();
		return sign;
	}

	/**
	 * 拼接待签名字符串
	 *
	 * @param listSignItem
	 *            参数项，排序后以&连接
	 * @return 待签名字符串
	 */
	public static String buildSignString(List<String> listSignItem) {

		String prestr = "";

		// 字典序排序
		Collections.sort(listSignItem);

		// 生成签名字符串
		for (int i = 0; i < listSignItem.size(); i++) {
			String item = listSignItem.get(i);
			// Only items after the first get an & separator, so an empty list yields "" and one
			// item yields that item alone.
			if(i == 0) {
				prestr = prestr + item;
			} else {
				prestr = prestr + "&" + item;
			}
			System.out.println(item);
		}

		return prestr;
	}

}
