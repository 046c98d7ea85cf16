/* Stand-in for the meeting engine the library wraps: marker for listener types. */
package us.zoom.androidlib.util;

public interface IListener {
}
