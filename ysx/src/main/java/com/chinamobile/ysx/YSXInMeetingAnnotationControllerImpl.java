/*
 * Adapts the Zoom SDK in-meeting annotation controller to YSXInMeetingAnnotationController. Every
 * method looks up the SDK controller again through the in-meeting service, forwards its argument
 * and returns the SDK's boolean. It returns false when the controller is null. Only setToolType
 * needs a conversion, done by transferAnnotationToolType. No state is kept between calls.
 */
package com.chinamobile.ysx;

import us.zoom.sdk.InMeetingAnnotationController;
import us.zoom.sdk.ZoomSDK;

public class YSXInMeetingAnnotationControllerImpl implements YSXInMeetingAnnotationController {
    /**
     * Not cached: each call sees whatever controller the SDK's in-meeting service returns at that
     * moment, which may be null.
     */
    private InMeetingAnnotationController getInMeetingAnnotationController() {
        return ZoomSDK.getInstance().getInMeetingService().getInMeetingAnnotationController();
    }

    @Override
    public boolean startAnnotation() {
        InMeetingAnnotationController controller = getInMeetingAnnotationController();
        if (controller != null) {
            return controller.startAnnotation();
        }

        // false here means no controller was available, which callers cannot tell apart from the
        // SDK reporting a failure.
        return false;
    }

    @Override
    public boolean stopAnnotation() {
        InMeetingAnnotationController controller = getInMeetingAnnotationController();
        if (controller != null) {
            return controller.stopAnnotation();
        }

        return false;
    }

    @Override
    public boolean setToolColor(int color) {
        InMeetingAnnotationController controller = getInMeetingAnnotationController();
        if (controller != null) {
            return controller.setToolColor(color);
        }

        return false;
    }

    @Override
    public boolean setToolType(YSXInMeetingAnnotationController.AnnotationToolType toolType) {
        InMeetingAnnotationController controller = getInMeetingAnnotationController();
        if (controller != null) {
            // The YSX tool type is converted first, so a null toolType reaches the SDK as
            // ANNO_TOOL_TYPE_AUTO_ARROW2.
            return controller.setToolType(transferAnnotationToolType(toolType));
        }

        return false;
    }

    @Override
    public boolean setToolWidth(int width) {
        InMeetingAnnotationController controller = getInMeetingAnnotationController();
        if (controller != null) {
            return controller.setToolWidth(width);
        }

        return false;
    }

    @Override
    public boolean clear() {
        InMeetingAnnotationController controller = getInMeetingAnnotationController();
        if (controller != null) {
            return controller.clear();
        }

        return false;
    }

    @Override
    public boolean undo() {
        InMeetingAnnotationController controller = getInMeetingAnnotationController();
        if (controller != null) {
            return controller.undo();
        }

        return false;
    }

    @Override
    public boolean redo() {
        InMeetingAnnotationController controller = getInMeetingAnnotationController();
        if (controller != null) {
            return controller.redo();
        }

        return false;
    }

    @Override
    public boolean isPresenter() {
        InMeetingAnnotationController controller = getInMeetingAnnotationController();
        if (controller != null) {
            return controller.isPresenter();
        }

        return false;
    }

    /**
     * Matches five values by identity and sends everything else to the last branch. For example,
     * ANNO_TOOL_TYPE_ERASER maps to the SDK eraser, while both ANNO_TOOL_TYPE_AUTO_ARROW2 and null
     * yield ANNO_TOOL_TYPE_AUTO_ARROW2.
     */
    private InMeetingAnnotationController.AnnotationToolType transferAnnotationToolType(YSXInMeetingAnnotationController.AnnotationToolType annotationToolType) {
        if (YSXInMeetingAnnotationController.AnnotationToolType.ANNO_TOOL_NONE_DRAWING == annotationToolType) {
            return InMeetingAnnotationController.AnnotationToolType.ANNO_TOOL_NONE_DRAWING;
        } else if (YSXInMeetingAnnotationController.AnnotationToolType.ANNO_TOOL_TYPE_PEN == annotationToolType) {
            return InMeetingAnnotationController.AnnotationToolType.ANNO_TOOL_TYPE_PEN;
        } else if (YSXInMeetingAnnotationController.AnnotationToolType.ANNO_TOOL_TYPE_HIGHLIGHTER == annotationToolType) {
            return InMeetingAnnotationController.AnnotationToolType.ANNO_TOOL_TYPE_HIGHLIGHTER;
        } else if (YSXInMeetingAnnotationController.AnnotationToolType.ANNO_TOOL_TYPE_SPOTLIGHT == annotationToolType) {
            return InMeetingAnnotationController.AnnotationToolType.ANNO_TOOL_TYPE_SPOTLIGHT;
        } else if (YSXInMeetingAnnotationController.AnnotationToolType.ANNO_TOOL_TYPE_ERASER == annotationToolType) {
            return InMeetingAnnotationController.AnnotationToolType.ANNO_TOOL_TYPE_ERASER;
        } else {
            return InMeetingAnnotationController.AnnotationToolType.ANNO_TOOL_TYPE_AUTO_ARROW2;
        }
    }
}
