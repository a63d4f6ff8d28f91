/*
 * Holds public static client settings and strips angle-bracket tags from text. The agent tag joins
 * MyApplication.deviceId with the platform name.
 */
package com.zalvafen.wisdomcloud.utils;

import com.zalvafen.wisdomcloud.application.MyApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {


	public static String platformName = "zhyt-android";

	public static String clientId="YOUR_CLIENT_ID";

	/**
	 * Computed once when the class initializes, so later changes to clientId or platformName do
	 * not update it.
	 */
	public static String clientIdentifier =clientId+platformName;

	public static String channelId="YOUR_CHANNEL_ID";

	public static String signKey="YOUR_SIGN_KEY";

    // 获取ClientTag
    public static String getAgentTag() {
        // For example, device id abc gives "abc|zhyt-android".
        return MyApplication.deviceId + "|" + platformName;
    }
    
    // 基本的过滤
    public static String stripTags(String str){
    	String patternStr = "<([^>]*)>"; 
    	String replaceStr = ""; 
    	Pattern pattern = Pattern.compile(patternStr);
    	Matcher matcher = pattern.matcher(str);
    	StringBuffer sb = new StringBuffer();
        boolean result = matcher.find();
        // Replaces every <...> span with nothing, so "<b>hi</b>" becomes "hi". Text with no
        // closing > is kept as it is.
        while (result) {
	    	 matcher.appendReplacement(sb, replaceStr);
	    	 result = matcher.find();
	    }
	    matcher.appendTail(sb);
	    str = sb.toString();
     	return str ;
    }
}
