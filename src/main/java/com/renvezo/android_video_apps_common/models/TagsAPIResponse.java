package com.renvezo.android_video_apps_common.models;

/**
 * One item of the list returned by tags.php. No caller reads an item yet, so it maps no fields
 * and Gson skips the item's keys.
 */
public class TagsAPIResponse {
}
