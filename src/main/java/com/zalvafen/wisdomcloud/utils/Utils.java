/*
 * Provides helpers for posting runnables to MyApplication.mainHandler, MD5 hex digests, random
 * digit strings and HTML-to-text conversion.
 */
package com.zalvafen.wisdomcloud.utils;

import com.zalvafen.wisdomcloud.application.MyApplication;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

public class Utils {

    // 把runnable加到主线程的消息队列中
    public static void postToMainThread(Runnable runnable) {
        // The runnable runs later on the thread of mainHandler's looper, not on the caller's
        // thread.
        MyApplication.mainHandler.post(runnable);
    }

    public static void postToMainThreadDelayed(Runnable runnable, long delay) {
        // The delay is in milliseconds, as Handler.postDelayed expects.
        MyApplication.mainHandler.postDelayed(runnable, delay);
    }

    // 生成MD5
    public static String md5(String str){
        byte[] digest = null;
        try{
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Hashes the string's bytes in the default charset. It returns null only if MD5 is
            // unavailable.
            digest = md.digest(str.getBytes());
            return toHex(digest);
        }catch(NoSuchAlgorithmException e){
            e.printStackTrace();
            return null;
        }
    }

    public static String toHex(byte[] bytes){
        String result = "";
        for(byte b: bytes){
            // Masking with 0xff turns a signed byte into 0 to 255, so -1 gives "ff", and single
            // digits are zero-padded, so 10 gives "0a". A 16-byte MD5 digest therefore gives 32
            // lowercase hex characters.
            String tmp = Integer.toHexString(b & 0xff);
            if(tmp.length() == 1){
                result += "0";
            }
            result += tmp;
        }
        return result;
    }

    // 生成指定位数的随机数字串
    public static String randomDigits(int digitCount){
        String result = "";
        for(int i=0;i<digitCount;i++){
            // Math.random()*10 lies in [0,10), so the cast yields digits 0 to 9, and leading zeros
            // can occur. A count of zero or less returns "".
            result += (int)(Math.random()*10);
        }
        return result;
    }

    /**
     * 转换html为文本
     */
    public static String htmlToText(String htmlStr) {
        String textStr = "";
        java.util.regex.Pattern p_html;
        java.util.regex.Matcher m_html;
        java.util.regex.Pattern p_br;
        java.util.regex.Matcher m_br;
        String regEx_html = "<[^>]+>";
        String regEx_br = "<br/>";
        //处理换行符
        p_br = Pattern.compile(regEx_br, Pattern.CASE_INSENSITIVE);
        m_br = p_br.matcher(htmlStr);
        htmlStr = m_br.replaceAll("\n");
        //处理其他html标签
        p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
        m_html = p_html.matcher(htmlStr);
        textStr = m_html.replaceAll("");
        return textStr;
    }
}
