/*
 * Converts an Android AssistStructure snapshot into an AssistData proto tree made of one
 * AppPackage holding one Activity, whose windows each carry a recursively converted ViewNode tree.
 * buildAssistData walks the windows in index order. For each window it converts the root view with
 * traverseViewNode starting at depth 0, then attaches the window's geometry and title to that
 * root. traverseViewNode copies each view's layout, state flags, text, styling and extras-derived
 * HTML data, and recurses into children until a depth limit is reached. isValidUtf8 decides
 * whether text fields are copied at all.
 */
package com.google.android.apps.pixel.agenthelper;

import android.app.assist.AssistStructure;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewStructure;

import com.google.android.apps.pixel.agenthelper.AssistDataProto.Activity;
import com.google.android.apps.pixel.agenthelper.AssistDataProto.AppPackage;
import com.google.android.apps.pixel.agenthelper.AssistDataProto.AssistData;
import com.google.android.apps.pixel.agenthelper.AssistDataProto.ViewNode;
import com.google.common.base.Utf8;
import com.google.common.primitives.Ints;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Turns the proprietary Android {@link AssistStructure} into the generic
 * {@link AssistDataProto.AssistData}.
 */
public abstract class AssistDataBuilder {
  /**
   * Log tag shared by the timing, invalid-text and null-child messages.
   */
  private static final String TAG = "AssistDataBuilder";

  // Maximum number of recursive calls in traverseViewNode.
  private static final int MAX_Z_DEPTH = 50;

  /**
   * Builds a {@link AssistDataProto.AssistData} by traversing through an
   * {@link AssistStructure}
   * object.
   */
  public static AssistData buildAssistData(AssistStructure assistStructure) {
    // Uptime start mark. The elapsed time logged below covers the whole traversal of every window.
    long startBuild = SystemClock.uptimeMillis();

    AppPackage.Builder appPackageBuilder =
        AppPackage.newBuilder();
    Activity.Builder activityBuilder =
        Activity.newBuilder();
    // A null structure still yields an Activity, with isWindowRequestable false and no class or
    // windows, rather than an empty result.
    boolean appHasStructure = (assistStructure != null);
    activityBuilder.setIsWindowRequestable(appHasStructure);

    if (appHasStructure) {
      if (assistStructure.getActivityComponent() != null) {
        String activityName = assistStructure.getActivityComponent().flattenToString();
        activityBuilder.setActivityClass(activityName);
      }
      int windowNodeCount = assistStructure.getWindowNodeCount();

      // Windows are appended in index order, so the proto window list keeps the structure's
      // ordering.
      for (int i = 0; i < windowNodeCount; i++) {
        AssistStructure.WindowNode androidWindow = assistStructure.getWindowNodeAt(i);

        // Build ViewNode.WindowNode proto.
        ViewNode.WindowNode.Builder windowNodeBuilder =
            ViewNode.WindowNode.newBuilder();
        // Window geometry goes into the nested WindowNode, kept separate from the root view's own
        // left/top/width/height set by traverseViewNode.
        windowNodeBuilder
            .setLeft(androidWindow.getLeft())
            .setTop(androidWindow.getTop())
            .setWidth(androidWindow.getWidth())
            .setHeight(androidWindow.getHeight());
        if (androidWindow.getTitle() != null) {
          windowNodeBuilder.setTitle(androidWindow.getTitle().toString());
        }

        // Add ViewNode.WindowNode proto to ViewNode proto.
        ViewNode.Builder viewNodeBuilder =
            traverseViewNode(androidWindow.getRootViewNode(), 0).toBuilder();
        // The finished root proto is reopened via toBuilder so that only the root of each window
        // tree carries a WindowNode.
        viewNodeBuilder.setWindowNode(windowNodeBuilder.build());
        ViewNode result = viewNodeBuilder.build();

        // Add ViewNode proto to Activity proto.
        activityBuilder.addWindow(result);
      }
    }
    // The single Activity is added whether or not the structure was present.
    appPackageBuilder.addActivity(activityBuilder.build());

    // Build AppPackage proto.
    AppPackage appPackage = appPackageBuilder.build();
    long buildTime = SystemClock.uptimeMillis() - startBuild;
    Log.d(TAG, "processAppPackage took " + buildTime + "ms");

    // Build AssistData proto if proto is available.
    if (appPackage.getActivityCount() > 0) {
      AssistData.Builder builder =
          AssistData.newBuilder();
      builder.addAppPackage(appPackage);
      return builder.build();
    } else {
      return AssistData.getDefaultInstance();
    }
  }

  /**
   * Returns whether the given characters can be encoded as valid UTF-8.
   */
  public static boolean isValidUtf8(CharSequence chars) {
    // Null input reports false, so callers skip the field instead of failing.
    if (chars != null) {
      try {
        // Guava throws IllegalArgumentException for an unpaired surrogate. The returned length is
        // ignored because only the exception matters.
        Utf8.encodedLength(chars.toString());
        return true;
      } catch (IllegalArgumentException e) {
        Log.i(TAG, "Invalid UTF8:" + chars);
      }
    }
    return false;
  }

  /**
   * Traverses the subtree rooted at the given Android ViewNode and returns it as a
   * ViewNode proto.
   *
   * @param androidViewNode the Android {@link AssistStructure.ViewNode} to transform into a
   * {@link ViewNode} proto and attach to a {@link AssistDataProto.Activity} proto
   */
  public static ViewNode traverseViewNode(AssistStructure.ViewNode androidViewNode, int zDepth) {
    // zDepth is 0 for a window root and grows by one per level of recursion, capping the recursion
    // against MAX_Z_DEPTH.
    ViewNode.Builder viewNodeBuilder = ViewNode.newBuilder();

    // Location Data
    viewNodeBuilder.setLeft(androidViewNode.getLeft());
    viewNodeBuilder.setTop(androidViewNode.getTop());
    viewNodeBuilder.setScrollX(androidViewNode.getScrollX());
    viewNodeBuilder.setScrollY(androidViewNode.getScrollY());
    viewNodeBuilder.setWidth(androidViewNode.getWidth());
    viewNodeBuilder.setHeight(androidViewNode.getHeight());

    // Only the three known View visibility constants are mapped. Any other value leaves the proto
    // visibility unset.
    switch (androidViewNode.getVisibility()) {
      case View.VISIBLE:
        viewNodeBuilder.setVisibility(ViewNode.Visibility.VISIBLE);
        break;
      case View.GONE:
        viewNodeBuilder.setVisibility(ViewNode.Visibility.GONE);
        break;
      case View.INVISIBLE:
        viewNodeBuilder.setVisibility(ViewNode.Visibility.INVISIBLE);
        break;
    }
    
    // Setup node properties
    ViewNode.NodeProperties.Builder nodePropertiesBuilder =
        ViewNode.NodeProperties.newBuilder();
    nodePropertiesBuilder.setIsEnabled(androidViewNode.isEnabled());
    nodePropertiesBuilder.setIsClickable(androidViewNode.isClickable());
    nodePropertiesBuilder.setIsFocusable(androidViewNode.isFocusable());
    nodePropertiesBuilder.setIsFocused(androidViewNode.isFocused());
    nodePropertiesBuilder.setIsAccessibilityFocused(androidViewNode.isAccessibilityFocused());
    nodePropertiesBuilder.setIsCheckable(androidViewNode.isCheckable());
    nodePropertiesBuilder.setIsChecked(androidViewNode.isChecked());
    nodePropertiesBuilder.setIsSelected(androidViewNode.isSelected());
    nodePropertiesBuilder.setIsActivated(androidViewNode.isActivated());
    nodePropertiesBuilder.setIsLongClickable(androidViewNode.isLongClickable());
    nodePropertiesBuilder.setIsAssistBlocked(androidViewNode.isAssistBlocked());

    viewNodeBuilder.setNodeProperties(nodePropertiesBuilder.build());

    // View specific fields
    String viewClassName = androidViewNode.getClassName();
    if (viewClassName != null) {
      viewNodeBuilder.setViewClass(viewClassName);
    }

    // Resource Id
    String idEntry = androidViewNode.getIdEntry();
    if (idEntry != null) {
      viewNodeBuilder.setIdEntry(idEntry);
    }

    // Content description
    CharSequence contentDescription = androidViewNode.getContentDescription();
    if (contentDescription != null) {
      // Text that fails the UTF-8 check is left unset rather than copied. The same rule applies to
      // the text field below.
      if (isValidUtf8(androidViewNode.getContentDescription())) {
        viewNodeBuilder.setContentDescription(contentDescription.toString());
      }
    }

    // Text
    CharSequence text = androidViewNode.getText();
    if (text != null) {
      if (isValidUtf8(androidViewNode.getText())) {
        viewNodeBuilder.setText(text.toString());
      }
    }

    // A selection is emitted when either end differs from -1. For example, start 3 and end -1
    // still produces a Selection holding both values as-is.
    if (androidViewNode.getTextSelectionStart() != -1 ||
        androidViewNode.getTextSelectionEnd() != -1) {
      ViewNode.Selection.Builder selectionBuilder = ViewNode.Selection.newBuilder();
      selectionBuilder.setStart(androidViewNode.getTextSelectionStart());
      selectionBuilder.setEnd(androidViewNode.getTextSelectionEnd());
      viewNodeBuilder.setSelection(selectionBuilder.build());
    }

    // Hint
    String hint = androidViewNode.getHint();
    if (hint != null) {
      viewNodeBuilder.setHint(hint);
    }

    // Text styling
    ViewNode.TextStyle.Builder textStyleBuilder =
        ViewNode.TextStyle.newBuilder();
    // Tracks whether any style value was copied, so that a TextStyle message is attached only when
    // it carries something.
    boolean hasTextStyle = false;
    // Colors are copied only when they differ from 1, and text size only when it is non-zero.
    if (androidViewNode.getTextColor() != 1) {
      textStyleBuilder.setTextColor(androidViewNode.getTextColor());
      hasTextStyle = true;
    }

    if (androidViewNode.getTextBackgroundColor() != 1) {
      textStyleBuilder.setTextBackgroundColor(androidViewNode.getTextBackgroundColor());
      hasTextStyle = true;
    }

    if (androidViewNode.getTextSize() != 0f) {
      textStyleBuilder.setTextSize(androidViewNode.getTextSize());
      hasTextStyle = true;
    }

    int textStyle = androidViewNode.getTextStyle();
    // The style is a bitmask. For example, BOLD|ITALIC sets both bold and italic. Any positive
    // value marks the style as present, even if none of the four known bits is set.
    if (textStyle > 0) {
      if ((textStyle & AssistStructure.ViewNode.TEXT_STYLE_BOLD) != 0) {
        textStyleBuilder.setBold(true);
      }
      if ((textStyle & AssistStructure.ViewNode.TEXT_STYLE_ITALIC) != 0) {
        textStyleBuilder.setItalic(true);
      }
      if ((textStyle & AssistStructure.ViewNode.TEXT_STYLE_UNDERLINE) != 0) {
        textStyleBuilder.setUnderline(true);
      }
      if ((textStyle & AssistStructure.ViewNode.TEXT_STYLE_STRIKE_THRU) != 0) {
        textStyleBuilder.setStrikethrough(true);
      }
      hasTextStyle = true;
    }
    if (hasTextStyle) {
      viewNodeBuilder.setTextStyle(textStyleBuilder.build());
    }

    // Get metadata from the ViewNode.
    ArrayList<String> metadata = null;
    // The extras bundle supplies optional role, url, htmlTag and a metadata string list, each
    // copied only when present.
    Bundle androidBundle = androidViewNode.getExtras();
    if (androidBundle != null) {
      String role = androidBundle.getString("role");
      if (role != null) {
        viewNodeBuilder.setRole(role);
      }

      String url = androidBundle.getString("url");
      if (url != null) {
        viewNodeBuilder.setUrl(url);
      }

      // This extras-based HtmlInfo holds only a tag. It is replaced below if the node also exposes
      // its own HtmlInfo.
      String htmlTag = androidBundle.getString("htmlTag");
      if (htmlTag != null) {
        ViewNode.HtmlInfo.Builder htmlInfoBuilder =
            ViewNode.HtmlInfo.newBuilder();
        htmlInfoBuilder.setTag(htmlTag);
        viewNodeBuilder.setHtmlInfo(htmlInfoBuilder.build());
      }

      // The metadata list is used only inside the node-HtmlInfo block below, so it is dropped when
      // the node has no HtmlInfo.
      metadata = androidBundle.getStringArrayList("metadata");
    }

    // ViewNode.getHtmlInfo and Bundle.metadata combination.
    if (androidViewNode.getHtmlInfo() != null) {
      ViewNode.HtmlInfo.Builder protoBuilder =
          ViewNode.HtmlInfo.newBuilder();
      ViewStructure.HtmlInfo htmlInfo = androidViewNode.getHtmlInfo();
      if (htmlInfo == null) {
        viewNodeBuilder.setHtmlInfo(protoBuilder.build());
      } else {
        if (htmlInfo.getTag() != null) {
          protoBuilder.setTag(htmlInfo.getTag());
        }

        if (metadata != null) {
          protoBuilder.addAllMetadata(metadata);
        }

        // Add HtmlInfo attributes
        List<Pair<String, String>> htmlAttributes =
            htmlInfo.getAttributes();
        if (htmlAttributes != null) {
          // Each attribute pair becomes one HtmlAttribute in the same order, with pair.first as
          // the name and pair.second as the value.
          for (Pair<String, String> htmlAttributePair
              : htmlAttributes) {
            ViewNode.HtmlInfo.HtmlAttribute.Builder htmlAttributeBuilder =
                ViewNode.HtmlInfo.HtmlAttribute.newBuilder();
            htmlAttributeBuilder.setName(htmlAttributePair.first);
            htmlAttributeBuilder.setValue(htmlAttributePair.second);
            protoBuilder.addAttribute(htmlAttributeBuilder.build());
          }
        }

        viewNodeBuilder.setHtmlInfo(protoBuilder.build());
      }
    }

    // Text Line Information (sparse)
    int[] textLineBaselines = androidViewNode.getTextLineBaselines();
    // Per-line baselines and character offsets are copied verbatim when present. Either array may
    // be absent independently.
    if (textLineBaselines != null) {
      viewNodeBuilder.addAllTextLineBaselines(Ints.asList(textLineBaselines));
    }

    int[] textLineCharOffsets = androidViewNode.getTextLineCharOffsets();
    if (textLineCharOffsets != null) {
      viewNodeBuilder.addAllTextLineCharOffsets(Ints.asList(textLineCharOffsets));
    }

    viewNodeBuilder.setElevation(androidViewNode.getElevation());
    viewNodeBuilder.setAlpha(androidViewNode.getAlpha());

    // Nodes at depth MAX_Z_DEPTH become leaves, so a tree deeper than that is truncated rather
    // than fully recursed.
    if(zDepth < MAX_Z_DEPTH) {
      int childCount = androidViewNode.getChildCount();
      if (childCount > 0) {
        // Indexing by child position keeps the children in their original order. Null children
        // leave empty slots in the array.
        ViewNode[] arrayNodes = new ViewNode[childCount];
        for (int i = 0; i < childCount; i++) {
          AssistStructure.ViewNode node = androidViewNode.getChildAt(i);
          if (node == null) {
            Log.e(TAG, "ViewNode gave null child at " + i);
          } else {
            arrayNodes[i] = traverseViewNode(node, zDepth + 1);
          }
        }
        // Null slots left by null children are filtered out, so the proto child list may be
        // shorter than childCount.
        viewNodeBuilder.addAllChild(Arrays.stream(arrayNodes).filter(Objects::nonNull).toList());
      }
    }
    return viewNodeBuilder.build();
  }
}
