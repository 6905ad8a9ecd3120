/*
 * Turns a node's scroll position into a ScrollOffset measured in whole node sizes. Flutter scroll
 * nodes report a single offset on one axis, and ScrollView and AbsListView offsets are read by
 * reflection. Any other node gets a shared empty offset.
 */
package com.soltefen.mobile.viewinfo;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.soltefen.mobile.processing.FlutterViewTreeMapper;
import com.soltefen.mobile.model.ScrollOffset;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.utils.ReflectionUtils;

public class ScrollOffsetResolver<Node> {
    private static final Logger LOG = LogFactory.getLogger(ScrollOffsetResolver.class);
    private static final ScrollOffset EMPTY = new ScrollOffset();

    /**
     * Integer division gives how many full node heights or widths have been scrolled, truncated:
     * vertical offset 250 in a node 100 high gives 2, and 99 gives 0. A zero size yields 0 instead
     * of dividing by zero. The ScrollOffset constructor takes the horizontal value first.
     */
    public ScrollOffset toScrollOffset(int verticalOffset, int horizontalOffset, int nodeHeight, int nodeWidth) {
        int horizontalRatio = nodeWidth == 0 ? 0 : horizontalOffset / nodeWidth;
        int verticalRatio = nodeHeight == 0 ? 0 : verticalOffset / nodeHeight;
        return new ScrollOffset(horizontalRatio, verticalRatio);
    }

    /**
     * Retrieves Scroll information for {@link ScrollView} and {@link AbsListView}
     */
    private ScrollOffset resolveViewScroll(View view, Class cls) {
        Integer verticalOffset = 0;
        Integer horizontalOffset = 0;
        // Try get verticalOffset using ComputeVerticalScrollOffset Method
        try {
            // The vertical method is looked up on the given class while the horizontal one is
            // looked up on View. If either call fails with one of the caught exceptions, any
            // offset not yet read stays 0.
            verticalOffset = (Integer) ReflectionUtils.getInstance()
                    .invokeMethodFromObject(view, cls.getName(), "computeVerticalScrollOffset");
            horizontalOffset = (Integer) ReflectionUtils.getInstance()
                    .invokeMethodFromObject(view, View.class.getName(), "computeHorizontalScrollOffset");
        } catch (ClassCastException | NoSuchMethodException e) {
            LOG.log('w', "can't cast to integer" , e);
        }
        return toScrollOffset(verticalOffset, horizontalOffset, view.getHeight(), view.getWidth());
    }

    /**
     * Resolve scroll offset info for given Node
     *
     * @return ScrollOffset, empty scroll offset if no scroll detected.
     */
    public ScrollOffset resolve(Node node) {
        if (node instanceof FlutterViewTreeMapper.ScrollOffsetView) {
            FlutterViewTreeMapper.ScrollOffsetView asWebView = (FlutterViewTreeMapper.ScrollOffsetView) node;
            // Only the axis the node reports gets the rounded offset; the other stays 0.
            int verticalOffset = asWebView.isVerticalOffset() ? (int) Math.round(asWebView.getOffset()) : 0;
            int horizontalOffset = !asWebView.isVerticalOffset() ? (int) Math.round(asWebView.getOffset()) : 0;
            return toScrollOffset(verticalOffset, horizontalOffset, asWebView.getHeight(), asWebView.getWidth());
        } else if (node instanceof ScrollView) {
            return resolveViewScroll((ScrollView) node, ScrollView.class);
        } else if (node instanceof AbsListView) {
            return resolveViewScroll((AbsListView) node, AbsListView.class);
        }

        return EMPTY;
    }
}
