/*
 * Reports taps and long presses on RecyclerView items to one OnItemClickListener. Each intercepted
 * event goes to a GestureDetector driven by ItemGestureListener: a tap is reported here, while a
 * long press is reported by ItemGestureListener itself.
 */
package com.dalralin.camblockerantispyware;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;
    private OnItemClickListener listener;

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public RecyclerItemTouchListener(Context context, RecyclerView recyclerView, OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
        // The detector is built once and keeps state across events, so it must see the down and up
        // of a gesture to recognise the tap.
        this.gestureDetector = new GestureDetector(context, new ItemGestureListener(this, recyclerView, onItemClickListener));
    }

    // Reports a tap on a child view to the listener and consumes the event.
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // Because of short-circuiting, the detector is fed only events over a child with a
        // listener set; a gesture that starts off any child never reaches it.
        if (childView == null || this.listener == null || !this.gestureDetector.onTouchEvent(motionEvent)) {
            return false;
        }
        this.listener.onItemClick(childView, recyclerView.getChildAdapterPosition(childView));
        return true;
    }

    /**
     * Left empty because, once intercept returns true, RecyclerView sends the rest of that gesture
     * here and nothing more is done with it.
     */
    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }
}
