/*
 * Sends one SMS by posting a url-encoded form through OkHttp and returns the reply body as text.
 * execute() blocks until the reply arrives, so sendSms belongs off an Android main thread;
 * HttpGetSms$1 runs it on its own thread.
 */
package com.zalvafen.wisdomcloud.getmsg;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpGetSms
{
	OkHttpClient client = new OkHttpClient();
	public static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType formMediaType = MediaType.parse("application/x-www-form-urlencoded");

	public String sendSms(String tel, String param) throws IOException { 
    	 Date date = new Date(System.currentTimeMillis());
	     DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	     DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
	     // The date, then a literal plus, then the time with its colons percent-encoded. A form
	     // decoder reads the plus as a space, so the server sees date, space, time.
	     String timestamp=dateFormat.format(date)+"+"+URLEncoder.encode(timeFormat.format(date),"UTF-8");
    	 // Only tel and param are url-encoded. The template id, credentials and JSON braces and
    	 // quotes go in as written, and param becomes the param1 value of a JSON object.
    	 String postParams="acceptor_tel="+URLEncoder.encode(tel,"UTF-8")+"&template_id=91552711&template_param={\"param1\":\""+URLEncoder.encode(param,"UTF-8")+"\"}"+"&app_id=YOUR_APP_ID"+"&access_token=YOUR_ACCESS_TOKEN"+"&timestamp="+timestamp;
         // The form media type has no charset, so OkHttp encodes the string as UTF-8.
         RequestBody body = RequestBody.create(formMediaType, postParams);      
         Request request = new Request.Builder().url("http://api.189.cn/v2/EMP/nsagSms/SendSms_inner").post(body).build();
         Response response = client.newCall(request).execute();
         // The body is returned whatever the HTTP status. Only connection or read failures raise
         // the IOException.
         return response.body().string();
	}
}
