/*
 * Turns a long press on a RecyclerView into an item callback by finding the touched child from the
 * event coordinates and passing it, with its adapter position, to the action listener.
 */
package com.dalralin.camblockerantispyware;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * GestureDetector listener for long press on RecyclerView.
 * Passes the pressed child and its position to the action listener.
 */
class LongPressGestureListener extends GestureDetector.SimpleOnGestureListener {
    
    private final RecyclerClickListener menuHost;
    private final RecyclerView recyclerView;
    private final OnItemClickListener actionListener;
    
    LongPressGestureListener(RecyclerClickListener menuHost, RecyclerView recyclerView, OnItemClickListener actionListener) {
        this.menuHost = menuHost;
        this.recyclerView = recyclerView;
        this.actionListener = actionListener;
    }
    
    @Override
    public void onLongPress(MotionEvent e) {
        // This is null when the press lands outside every child, and then nothing is reported.
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && actionListener != null) {
            // The position can be NO_POSITION (-1) if the child is not bound to an adapter item.
            actionListener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
        }
    }
    
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Returning true marks every single tap as consumed, yet it triggers nothing.
        return true;
    }
}
