/*
 * Turns taps on RecyclerView children into OnItemClickListener calls, with a GestureDetector built
 * on LongPressGestureListener deciding which touch events count.
 */
package com.dalralin.camblockerantispyware;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class RecyclerClickListener implements RecyclerView.OnItemTouchListener {

    private OnItemClickListener itemClickCallback;
    private GestureDetector gestureDetector;

    public RecyclerClickListener(Context context, RecyclerView recyclerView, OnItemClickListener listener) {
        itemClickCallback = listener;
        gestureDetector = new GestureDetector(context,new LongPressGestureListener(this, recyclerView,itemClickCallback));
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {

        // Report a click on the child under the touch point once the gesture detector accepts the event
        View child = view.findChildViewUnder(e.getX(), e.getY());
        // By short-circuit order, the detector is fed only when a child lies under the touch and a
        // callback exists. An accepted event returns true, so the list does not handle it itself,
        // and the callback gets the child's adapter position.
        if (child != null && itemClickCallback != null && gestureDetector.onTouchEvent(e)) {
            itemClickCallback.onItemClick(child, view.getChildAdapterPosition(child));
            return true;
        }

        return false;
    }
}
