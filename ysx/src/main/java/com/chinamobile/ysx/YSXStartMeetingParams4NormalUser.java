/*
 * Adds no fields, so only the type distinguishes it from the base parameters.
 */
package com.chinamobile.ysx;

public class YSXStartMeetingParams4NormalUser extends YSXStartMeetingParams {
}
