/*
 * Plain data holder for one chat line shown in the list.
 */
package com.pridatra.autochat;

public class ChatEntity {
	public int userImage;
	public String username;
	public String content;
	public int gender;
	public String chatTime;
	public int msgType;
}
