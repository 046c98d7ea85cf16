/* Stand-in for the meeting engine the library wraps: handle passed with prompts to the app (the
   library only passes it on). */
package us.zoom.sdk;

/**
 * Empty in this stub; the SDK's handler has methods for answering the prompt.
 */
public interface InMeetingEventHandler {
}
