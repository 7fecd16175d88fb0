// Written like the tree's other protobuf-javalite messages: no .proto of it is in the tree, so its
// fields are those that AssistDataBuilder sets, numbered in the order it sets them (README).
package com.google.android.apps.pixel.agenthelper;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

/** The window contents of an app's activities, as the agent helper returns them. */
public final class AssistDataProto {
  private AssistDataProto() {}

  public static final class AssistData extends GeneratedMessageLite<AssistData, AssistData.Builder> {
    public static final int APP_PACKAGE_FIELD_NUMBER = 1;
    private static final AssistData DEFAULT_INSTANCE = new AssistData();
    private static volatile Parser<AssistData> PARSER;
    private Internal.ProtobufList<AppPackage> appPackage_ = emptyProtobufList();

    static {
      GeneratedMessageLite.registerDefaultInstance(AssistData.class, DEFAULT_INSTANCE);
    }

    private void ensureAppPackageIsMutable() {
      if (!appPackage_.isModifiable()) {
        appPackage_ = mutableCopy(appPackage_);
      }
    }

    private void addAppPackage(AppPackage value) {
      value.getClass();
      ensureAppPackageIsMutable();
      appPackage_.add(value);
    }

    public static AssistData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser<AssistData> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new AssistData();
        case NEW_BUILDER:
          return new Builder();
        case BUILD_MESSAGE_INFO:
          Object[] objects = new Object[] {"appPackage_", AppPackage.class};
          return newMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\1\0\1\33", objects);
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER:
          Parser<AssistData> parser = PARSER;
          if (parser == null) {
            synchronized (AssistData.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<AssistData>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        case GET_MEMOIZED_IS_INITIALIZED:
          return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED:
          return null;
      }
      throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AssistData, Builder> {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder addAppPackage(AppPackage value) {
        copyOnWrite();
        instance.addAppPackage(value);
        return this;
      }
    }
  }

  public static final class AppPackage extends GeneratedMessageLite<AppPackage, AppPackage.Builder> {
    public static final int ACTIVITY_FIELD_NUMBER = 1;
    private static final AppPackage DEFAULT_INSTANCE = new AppPackage();
    private static volatile Parser<AppPackage> PARSER;
    private Internal.ProtobufList<Activity> activity_ = emptyProtobufList();

    static {
      GeneratedMessageLite.registerDefaultInstance(AppPackage.class, DEFAULT_INSTANCE);
    }

    private void ensureActivityIsMutable() {
      if (!activity_.isModifiable()) {
        activity_ = mutableCopy(activity_);
      }
    }

    private void addActivity(Activity value) {
      value.getClass();
      ensureActivityIsMutable();
      activity_.add(value);
    }

    public int getActivityCount() {
      return activity_.size();
    }

    public static AppPackage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser<AppPackage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new AppPackage();
        case NEW_BUILDER:
          return new Builder();
        case BUILD_MESSAGE_INFO:
          Object[] objects = new Object[] {"activity_", Activity.class};
          return newMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\1\0\1\33", objects);
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER:
          Parser<AppPackage> parser = PARSER;
          if (parser == null) {
            synchronized (AppPackage.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<AppPackage>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        case GET_MEMOIZED_IS_INITIALIZED:
          return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED:
          return null;
      }
      throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AppPackage, Builder> {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder addActivity(Activity value) {
        copyOnWrite();
        instance.addActivity(value);
        return this;
      }
    }
  }

  public static final class Activity extends GeneratedMessageLite<Activity, Activity.Builder> {
    public static final int ACTIVITY_CLASS_FIELD_NUMBER = 1;
    public static final int IS_WINDOW_REQUESTABLE_FIELD_NUMBER = 2;
    public static final int WINDOW_FIELD_NUMBER = 3;
    private static final Activity DEFAULT_INSTANCE = new Activity();
    private static volatile Parser<Activity> PARSER;
    private String activityClass_ = "";
    private boolean isWindowRequestable_;
    private Internal.ProtobufList<ViewNode> window_ = emptyProtobufList();

    static {
      GeneratedMessageLite.registerDefaultInstance(Activity.class, DEFAULT_INSTANCE);
    }

    private void setActivityClass(String value) {
      value.getClass();
      activityClass_ = value;
    }

    private void setIsWindowRequestable(boolean value) {
      isWindowRequestable_ = value;
    }

    private void ensureWindowIsMutable() {
      if (!window_.isModifiable()) {
        window_ = mutableCopy(window_);
      }
    }

    private void addWindow(ViewNode value) {
      value.getClass();
      ensureWindowIsMutable();
      window_.add(value);
    }

    public static Activity getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser<Activity> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new Activity();
        case NEW_BUILDER:
          return new Builder();
        case BUILD_MESSAGE_INFO:
          Object[] objects = new Object[] {"activityClass_", "isWindowRequestable_", "window_", ViewNode.class};
          return newMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\3\3\0\1\0\1\u0208\2\7\3\33", objects);
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER:
          Parser<Activity> parser = PARSER;
          if (parser == null) {
            synchronized (Activity.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<Activity>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        case GET_MEMOIZED_IS_INITIALIZED:
          return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED:
          return null;
      }
      throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Activity, Builder> {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder setActivityClass(String value) {
        copyOnWrite();
        instance.setActivityClass(value);
        return this;
      }

      public Builder setIsWindowRequestable(boolean value) {
        copyOnWrite();
        instance.setIsWindowRequestable(value);
        return this;
      }

      public Builder addWindow(ViewNode value) {
        copyOnWrite();
        instance.addWindow(value);
        return this;
      }
    }
  }

  public static final class ViewNode extends GeneratedMessageLite<ViewNode, ViewNode.Builder> {
    public static final int LEFT_FIELD_NUMBER = 1;
    public static final int TOP_FIELD_NUMBER = 2;
    public static final int SCROLL_X_FIELD_NUMBER = 3;
    public static final int SCROLL_Y_FIELD_NUMBER = 4;
    public static final int WIDTH_FIELD_NUMBER = 5;
    public static final int HEIGHT_FIELD_NUMBER = 6;
    public static final int VISIBILITY_FIELD_NUMBER = 7;
    public static final int NODE_PROPERTIES_FIELD_NUMBER = 8;
    public static final int VIEW_CLASS_FIELD_NUMBER = 9;
    public static final int ID_ENTRY_FIELD_NUMBER = 10;
    public static final int CONTENT_DESCRIPTION_FIELD_NUMBER = 11;
    public static final int TEXT_FIELD_NUMBER = 12;
    public static final int SELECTION_FIELD_NUMBER = 13;
    public static final int HINT_FIELD_NUMBER = 14;
    public static final int TEXT_STYLE_FIELD_NUMBER = 15;
    public static final int ROLE_FIELD_NUMBER = 16;
    public static final int URL_FIELD_NUMBER = 17;
    public static final int HTML_INFO_FIELD_NUMBER = 18;
    public static final int TEXT_LINE_BASELINES_FIELD_NUMBER = 19;
    public static final int TEXT_LINE_CHAR_OFFSETS_FIELD_NUMBER = 20;
    public static final int ELEVATION_FIELD_NUMBER = 21;
    public static final int ALPHA_FIELD_NUMBER = 22;
    public static final int CHILD_FIELD_NUMBER = 23;
    public static final int WINDOW_NODE_FIELD_NUMBER = 24;
    private static final ViewNode DEFAULT_INSTANCE = new ViewNode();
    private static volatile Parser<ViewNode> PARSER;
    private int left_;
    private int top_;
    private int scrollX_;
    private int scrollY_;
    private int width_;
    private int height_;
    private int visibility_;
    private NodeProperties nodeProperties_;
    private String viewClass_ = "";
    private String idEntry_ = "";
    private String contentDescription_ = "";
    private String text_ = "";
    private Selection selection_;
    private String hint_ = "";
    private TextStyle textStyle_;
    private String role_ = "";
    private String url_ = "";
    private HtmlInfo htmlInfo_;
    private Internal.IntList textLineBaselines_ = emptyIntList();
    private Internal.IntList textLineCharOffsets_ = emptyIntList();
    private float elevation_;
    private float alpha_;
    private Internal.ProtobufList<ViewNode> child_ = emptyProtobufList();
    private WindowNode windowNode_;

    static {
      GeneratedMessageLite.registerDefaultInstance(ViewNode.class, DEFAULT_INSTANCE);
    }

    private void setLeft(int value) {
      left_ = value;
    }

    private void setTop(int value) {
      top_ = value;
    }

    private void setScrollX(int value) {
      scrollX_ = value;
    }

    private void setScrollY(int value) {
      scrollY_ = value;
    }

    private void setWidth(int value) {
      width_ = value;
    }

    private void setHeight(int value) {
      height_ = value;
    }

    private void setVisibility(Visibility value) {
      visibility_ = value.getNumber();
    }

    private void setNodeProperties(NodeProperties value) {
      value.getClass();
      nodeProperties_ = value;
    }

    private void setViewClass(String value) {
      value.getClass();
      viewClass_ = value;
    }

    private void setIdEntry(String value) {
      value.getClass();
      idEntry_ = value;
    }

    private void setContentDescription(String value) {
      value.getClass();
      contentDescription_ = value;
    }

    private void setText(String value) {
      value.getClass();
      text_ = value;
    }

    private void setSelection(Selection value) {
      value.getClass();
      selection_ = value;
    }

    private void setHint(String value) {
      value.getClass();
      hint_ = value;
    }

    private void setTextStyle(TextStyle value) {
      value.getClass();
      textStyle_ = value;
    }

    private void setRole(String value) {
      value.getClass();
      role_ = value;
    }

    private void setUrl(String value) {
      value.getClass();
      url_ = value;
    }

    private void setHtmlInfo(HtmlInfo value) {
      value.getClass();
      htmlInfo_ = value;
    }

    private void ensureTextLineBaselinesIsMutable() {
      if (!textLineBaselines_.isModifiable()) {
        textLineBaselines_ = mutableCopy(textLineBaselines_);
      }
    }

    private void addAllTextLineBaselines(Iterable<? extends Integer> values) {
      ensureTextLineBaselinesIsMutable();
      AbstractMessageLite.addAll(values, textLineBaselines_);
    }

    private void ensureTextLineCharOffsetsIsMutable() {
      if (!textLineCharOffsets_.isModifiable()) {
        textLineCharOffsets_ = mutableCopy(textLineCharOffsets_);
      }
    }

    private void addAllTextLineCharOffsets(Iterable<? extends Integer> values) {
      ensureTextLineCharOffsetsIsMutable();
      AbstractMessageLite.addAll(values, textLineCharOffsets_);
    }

    private void setElevation(float value) {
      elevation_ = value;
    }

    private void setAlpha(float value) {
      alpha_ = value;
    }

    private void ensureChildIsMutable() {
      if (!child_.isModifiable()) {
        child_ = mutableCopy(child_);
      }
    }

    private void addAllChild(Iterable<? extends ViewNode> values) {
      ensureChildIsMutable();
      AbstractMessageLite.addAll(values, child_);
    }

    private void setWindowNode(WindowNode value) {
      value.getClass();
      windowNode_ = value;
    }

    public static ViewNode getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser<ViewNode> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new ViewNode();
        case NEW_BUILDER:
          return new Builder();
        case BUILD_MESSAGE_INFO:
          Object[] objects = new Object[] {"left_", "top_", "scrollX_", "scrollY_", "width_", "height_", "visibility_", "nodeProperties_", "viewClass_", "idEntry_", "contentDescription_", "text_", "selection_", "hint_", "textStyle_", "role_", "url_", "htmlInfo_", "textLineBaselines_", "textLineCharOffsets_", "elevation_", "alpha_", "child_", ViewNode.class, "windowNode_"};
          return newMessageInfo(DEFAULT_INSTANCE, "\0\30\0\0\1\30\30\0\3\0\1\4\2\4\3\4\4\4\5\4\6\4\7\14\10\11\11\u0208\12\u0208\13\u0208\14\u0208\15\11\16\u0208\17\11\20\u0208\21\u0208\22\11\23\u0027\24\u0027\25\1\26\1\27\33\30\11", objects);
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER:
          Parser<ViewNode> parser = PARSER;
          if (parser == null) {
            synchronized (ViewNode.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<ViewNode>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        case GET_MEMOIZED_IS_INITIALIZED:
          return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED:
          return null;
      }
      throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ViewNode, Builder> {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder setLeft(int value) {
        copyOnWrite();
        instance.setLeft(value);
        return this;
      }

      public Builder setTop(int value) {
        copyOnWrite();
        instance.setTop(value);
        return this;
      }

      public Builder setScrollX(int value) {
        copyOnWrite();
        instance.setScrollX(value);
        return this;
      }

      public Builder setScrollY(int value) {
        copyOnWrite();
        instance.setScrollY(value);
        return this;
      }

      public Builder setWidth(int value) {
        copyOnWrite();
        instance.setWidth(value);
        return this;
      }

      public Builder setHeight(int value) {
        copyOnWrite();
        instance.setHeight(value);
        return this;
      }

      public Builder setVisibility(Visibility value) {
        copyOnWrite();
        instance.setVisibility(value);
        return this;
      }

      public Builder setNodeProperties(NodeProperties value) {
        copyOnWrite();
        instance.setNodeProperties(value);
        return this;
      }

      public Builder setViewClass(String value) {
        copyOnWrite();
        instance.setViewClass(value);
        return this;
      }

      public Builder setIdEntry(String value) {
        copyOnWrite();
        instance.setIdEntry(value);
        return this;
      }

      public Builder setContentDescription(String value) {
        copyOnWrite();
        instance.setContentDescription(value);
        return this;
      }

      public Builder setText(String value) {
        copyOnWrite();
        instance.setText(value);
        return this;
      }

      public Builder setSelection(Selection value) {
        copyOnWrite();
        instance.setSelection(value);
        return this;
      }

      public Builder setHint(String value) {
        copyOnWrite();
        instance.setHint(value);
        return this;
      }

      public Builder setTextStyle(TextStyle value) {
        copyOnWrite();
        instance.setTextStyle(value);
        return this;
      }

      public Builder setRole(String value) {
        copyOnWrite();
        instance.setRole(value);
        return this;
      }

      public Builder setUrl(String value) {
        copyOnWrite();
        instance.setUrl(value);
        return this;
      }

      public Builder setHtmlInfo(HtmlInfo value) {
        copyOnWrite();
        instance.setHtmlInfo(value);
        return this;
      }

      public Builder addAllTextLineBaselines(Iterable<? extends Integer> values) {
        copyOnWrite();
        instance.addAllTextLineBaselines(values);
        return this;
      }

      public Builder addAllTextLineCharOffsets(Iterable<? extends Integer> values) {
        copyOnWrite();
        instance.addAllTextLineCharOffsets(values);
        return this;
      }

      public Builder setElevation(float value) {
        copyOnWrite();
        instance.setElevation(value);
        return this;
      }

      public Builder setAlpha(float value) {
        copyOnWrite();
        instance.setAlpha(value);
        return this;
      }

      public Builder addAllChild(Iterable<? extends ViewNode> values) {
        copyOnWrite();
        instance.addAllChild(values);
        return this;
      }

      public Builder setWindowNode(WindowNode value) {
        copyOnWrite();
        instance.setWindowNode(value);
        return this;
      }
    }

    public enum Visibility implements Internal.EnumLite {
      VISIBILITY_UNKNOWN(0),
      VISIBLE(1),
      INVISIBLE(2),
      GONE(3);

      private final int value;

      Visibility(int value) {
        this.value = value;
      }

      @Override
      public final int getNumber() {
        return value;
      }

      public static Visibility forNumber(int value) {
        for (Visibility visibility : values()) {
          if (visibility.value == value) {
            return visibility;
          }
        }
        return null;
      }
    }

    public static final class WindowNode extends GeneratedMessageLite<WindowNode, WindowNode.Builder> {
      public static final int LEFT_FIELD_NUMBER = 1;
      public static final int TOP_FIELD_NUMBER = 2;
      public static final int WIDTH_FIELD_NUMBER = 3;
      public static final int HEIGHT_FIELD_NUMBER = 4;
      public static final int TITLE_FIELD_NUMBER = 5;
      private static final WindowNode DEFAULT_INSTANCE = new WindowNode();
      private static volatile Parser<WindowNode> PARSER;
      private int left_;
      private int top_;
      private int width_;
      private int height_;
      private String title_ = "";

      static {
        GeneratedMessageLite.registerDefaultInstance(WindowNode.class, DEFAULT_INSTANCE);
      }

      private void setLeft(int value) {
        left_ = value;
      }

      private void setTop(int value) {
        top_ = value;
      }

      private void setWidth(int value) {
        width_ = value;
      }

      private void setHeight(int value) {
        height_ = value;
      }

      private void setTitle(String value) {
        value.getClass();
        title_ = value;
      }

      public static WindowNode getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      public static Parser<WindowNode> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      @Override
      protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new WindowNode();
          case NEW_BUILDER:
            return new Builder();
          case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[] {"left_", "top_", "width_", "height_", "title_"};
            return newMessageInfo(DEFAULT_INSTANCE, "\0\5\0\0\1\5\5\0\0\0\1\4\2\4\3\4\4\4\5\u0208", objects);
          case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
          case GET_PARSER:
            Parser<WindowNode> parser = PARSER;
            if (parser == null) {
              synchronized (WindowNode.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new DefaultInstanceBasedParser<WindowNode>(DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          case GET_MEMOIZED_IS_INITIALIZED:
            return (byte) 1;
          case SET_MEMOIZED_IS_INITIALIZED:
            return null;
        }
        throw new UnsupportedOperationException();
      }

      public static final class Builder extends GeneratedMessageLite.Builder<WindowNode, Builder> {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        public Builder setLeft(int value) {
          copyOnWrite();
          instance.setLeft(value);
          return this;
        }

        public Builder setTop(int value) {
          copyOnWrite();
          instance.setTop(value);
          return this;
        }

        public Builder setWidth(int value) {
          copyOnWrite();
          instance.setWidth(value);
          return this;
        }

        public Builder setHeight(int value) {
          copyOnWrite();
          instance.setHeight(value);
          return this;
        }

        public Builder setTitle(String value) {
          copyOnWrite();
          instance.setTitle(value);
          return this;
        }
      }
    }

    public static final class NodeProperties extends GeneratedMessageLite<NodeProperties, NodeProperties.Builder> {
      public static final int IS_ENABLED_FIELD_NUMBER = 1;
      public static final int IS_CLICKABLE_FIELD_NUMBER = 2;
      public static final int IS_FOCUSABLE_FIELD_NUMBER = 3;
      public static final int IS_FOCUSED_FIELD_NUMBER = 4;
      public static final int IS_ACCESSIBILITY_FOCUSED_FIELD_NUMBER = 5;
      public static final int IS_CHECKABLE_FIELD_NUMBER = 6;
      public static final int IS_CHECKED_FIELD_NUMBER = 7;
      public static final int IS_SELECTED_FIELD_NUMBER = 8;
      public static final int IS_ACTIVATED_FIELD_NUMBER = 9;
      public static final int IS_LONG_CLICKABLE_FIELD_NUMBER = 10;
      public static final int IS_ASSIST_BLOCKED_FIELD_NUMBER = 11;
      private static final NodeProperties DEFAULT_INSTANCE = new NodeProperties();
      private static volatile Parser<NodeProperties> PARSER;
      private boolean isEnabled_;
      private boolean isClickable_;
      private boolean isFocusable_;
      private boolean isFocused_;
      private boolean isAccessibilityFocused_;
      private boolean isCheckable_;
      private boolean isChecked_;
      private boolean isSelected_;
      private boolean isActivated_;
      private boolean isLongClickable_;
      private boolean isAssistBlocked_;

      static {
        GeneratedMessageLite.registerDefaultInstance(NodeProperties.class, DEFAULT_INSTANCE);
      }

      private void setIsEnabled(boolean value) {
        isEnabled_ = value;
      }

      private void setIsClickable(boolean value) {
        isClickable_ = value;
      }

      private void setIsFocusable(boolean value) {
        isFocusable_ = value;
      }

      private void setIsFocused(boolean value) {
        isFocused_ = value;
      }

      private void setIsAccessibilityFocused(boolean value) {
        isAccessibilityFocused_ = value;
      }

      private void setIsCheckable(boolean value) {
        isCheckable_ = value;
      }

      private void setIsChecked(boolean value) {
        isChecked_ = value;
      }

      private void setIsSelected(boolean value) {
        isSelected_ = value;
      }

      private void setIsActivated(boolean value) {
        isActivated_ = value;
      }

      private void setIsLongClickable(boolean value) {
        isLongClickable_ = value;
      }

      private void setIsAssistBlocked(boolean value) {
        isAssistBlocked_ = value;
      }

      public static NodeProperties getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      public static Parser<NodeProperties> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      @Override
      protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new NodeProperties();
          case NEW_BUILDER:
            return new Builder();
          case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[] {"isEnabled_", "isClickable_", "isFocusable_", "isFocused_", "isAccessibilityFocused_", "isCheckable_", "isChecked_", "isSelected_", "isActivated_", "isLongClickable_", "isAssistBlocked_"};
            return newMessageInfo(DEFAULT_INSTANCE, "\0\13\0\0\1\13\13\0\0\0\1\7\2\7\3\7\4\7\5\7\6\7\7\7\10\7\11\7\12\7\13\7", objects);
          case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
          case GET_PARSER:
            Parser<NodeProperties> parser = PARSER;
            if (parser == null) {
              synchronized (NodeProperties.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new DefaultInstanceBasedParser<NodeProperties>(DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          case GET_MEMOIZED_IS_INITIALIZED:
            return (byte) 1;
          case SET_MEMOIZED_IS_INITIALIZED:
            return null;
        }
        throw new UnsupportedOperationException();
      }

      public static final class Builder extends GeneratedMessageLite.Builder<NodeProperties, Builder> {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        public Builder setIsEnabled(boolean value) {
          copyOnWrite();
          instance.setIsEnabled(value);
          return this;
        }

        public Builder setIsClickable(boolean value) {
          copyOnWrite();
          instance.setIsClickable(value);
          return this;
        }

        public Builder setIsFocusable(boolean value) {
          copyOnWrite();
          instance.setIsFocusable(value);
          return this;
        }

        public Builder setIsFocused(boolean value) {
          copyOnWrite();
          instance.setIsFocused(value);
          return this;
        }

        public Builder setIsAccessibilityFocused(boolean value) {
          copyOnWrite();
          instance.setIsAccessibilityFocused(value);
          return this;
        }

        public Builder setIsCheckable(boolean value) {
          copyOnWrite();
          instance.setIsCheckable(value);
          return this;
        }

        public Builder setIsChecked(boolean value) {
          copyOnWrite();
          instance.setIsChecked(value);
          return this;
        }

        public Builder setIsSelected(boolean value) {
          copyOnWrite();
          instance.setIsSelected(value);
          return this;
        }

        public Builder setIsActivated(boolean value) {
          copyOnWrite();
          instance.setIsActivated(value);
          return this;
        }

        public Builder setIsLongClickable(boolean value) {
          copyOnWrite();
          instance.setIsLongClickable(value);
          return this;
        }

        public Builder setIsAssistBlocked(boolean value) {
          copyOnWrite();
          instance.setIsAssistBlocked(value);
          return this;
        }
      }
    }

    public static final class Selection extends GeneratedMessageLite<Selection, Selection.Builder> {
      public static final int START_FIELD_NUMBER = 1;
      public static final int END_FIELD_NUMBER = 2;
      private static final Selection DEFAULT_INSTANCE = new Selection();
      private static volatile Parser<Selection> PARSER;
      private int start_;
      private int end_;

      static {
        GeneratedMessageLite.registerDefaultInstance(Selection.class, DEFAULT_INSTANCE);
      }

      private void setStart(int value) {
        start_ = value;
      }

      private void setEnd(int value) {
        end_ = value;
      }

      public static Selection getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      public static Parser<Selection> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      @Override
      protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new Selection();
          case NEW_BUILDER:
            return new Builder();
          case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[] {"start_", "end_"};
            return newMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\4\2\4", objects);
          case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
          case GET_PARSER:
            Parser<Selection> parser = PARSER;
            if (parser == null) {
              synchronized (Selection.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new DefaultInstanceBasedParser<Selection>(DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          case GET_MEMOIZED_IS_INITIALIZED:
            return (byte) 1;
          case SET_MEMOIZED_IS_INITIALIZED:
            return null;
        }
        throw new UnsupportedOperationException();
      }

      public static final class Builder extends GeneratedMessageLite.Builder<Selection, Builder> {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        public Builder setStart(int value) {
          copyOnWrite();
          instance.setStart(value);
          return this;
        }

        public Builder setEnd(int value) {
          copyOnWrite();
          instance.setEnd(value);
          return this;
        }
      }
    }

    public static final class TextStyle extends GeneratedMessageLite<TextStyle, TextStyle.Builder> {
      public static final int TEXT_COLOR_FIELD_NUMBER = 1;
      public static final int TEXT_BACKGROUND_COLOR_FIELD_NUMBER = 2;
      public static final int TEXT_SIZE_FIELD_NUMBER = 3;
      public static final int BOLD_FIELD_NUMBER = 4;
      public static final int ITALIC_FIELD_NUMBER = 5;
      public static final int UNDERLINE_FIELD_NUMBER = 6;
      public static final int STRIKETHROUGH_FIELD_NUMBER = 7;
      private static final TextStyle DEFAULT_INSTANCE = new TextStyle();
      private static volatile Parser<TextStyle> PARSER;
      private int textColor_;
      private int textBackgroundColor_;
      private float textSize_;
      private boolean bold_;
      private boolean italic_;
      private boolean underline_;
      private boolean strikethrough_;

      static {
        GeneratedMessageLite.registerDefaultInstance(TextStyle.class, DEFAULT_INSTANCE);
      }

      private void setTextColor(int value) {
        textColor_ = value;
      }

      private void setTextBackgroundColor(int value) {
        textBackgroundColor_ = value;
      }

      private void setTextSize(float value) {
        textSize_ = value;
      }

      private void setBold(boolean value) {
        bold_ = value;
      }

      private void setItalic(boolean value) {
        italic_ = value;
      }

      private void setUnderline(boolean value) {
        underline_ = value;
      }

      private void setStrikethrough(boolean value) {
        strikethrough_ = value;
      }

      public static TextStyle getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      public static Parser<TextStyle> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      @Override
      protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new TextStyle();
          case NEW_BUILDER:
            return new Builder();
          case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[] {"textColor_", "textBackgroundColor_", "textSize_", "bold_", "italic_", "underline_", "strikethrough_"};
            return newMessageInfo(DEFAULT_INSTANCE, "\0\7\0\0\1\7\7\0\0\0\1\4\2\4\3\1\4\7\5\7\6\7\7\7", objects);
          case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
          case GET_PARSER:
            Parser<TextStyle> parser = PARSER;
            if (parser == null) {
              synchronized (TextStyle.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new DefaultInstanceBasedParser<TextStyle>(DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          case GET_MEMOIZED_IS_INITIALIZED:
            return (byte) 1;
          case SET_MEMOIZED_IS_INITIALIZED:
            return null;
        }
        throw new UnsupportedOperationException();
      }

      public static final class Builder extends GeneratedMessageLite.Builder<TextStyle, Builder> {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        public Builder setTextColor(int value) {
          copyOnWrite();
          instance.setTextColor(value);
          return this;
        }

        public Builder setTextBackgroundColor(int value) {
          copyOnWrite();
          instance.setTextBackgroundColor(value);
          return this;
        }

        public Builder setTextSize(float value) {
          copyOnWrite();
          instance.setTextSize(value);
          return this;
        }

        public Builder setBold(boolean value) {
          copyOnWrite();
          instance.setBold(value);
          return this;
        }

        public Builder setItalic(boolean value) {
          copyOnWrite();
          instance.setItalic(value);
          return this;
        }

        public Builder setUnderline(boolean value) {
          copyOnWrite();
          instance.setUnderline(value);
          return this;
        }

        public Builder setStrikethrough(boolean value) {
          copyOnWrite();
          instance.setStrikethrough(value);
          return this;
        }
      }
    }

    public static final class HtmlInfo extends GeneratedMessageLite<HtmlInfo, HtmlInfo.Builder> {
      public static final int TAG_FIELD_NUMBER = 1;
      public static final int METADATA_FIELD_NUMBER = 2;
      public static final int ATTRIBUTE_FIELD_NUMBER = 3;
      private static final HtmlInfo DEFAULT_INSTANCE = new HtmlInfo();
      private static volatile Parser<HtmlInfo> PARSER;
      private String tag_ = "";
      private Internal.ProtobufList<String> metadata_ = emptyProtobufList();
      private Internal.ProtobufList<HtmlAttribute> attribute_ = emptyProtobufList();

      static {
        GeneratedMessageLite.registerDefaultInstance(HtmlInfo.class, DEFAULT_INSTANCE);
      }

      private void setTag(String value) {
        value.getClass();
        tag_ = value;
      }

      private void ensureMetadataIsMutable() {
        if (!metadata_.isModifiable()) {
          metadata_ = mutableCopy(metadata_);
        }
      }

      private void addAllMetadata(Iterable<? extends String> values) {
        ensureMetadataIsMutable();
        AbstractMessageLite.addAll(values, metadata_);
      }

      private void ensureAttributeIsMutable() {
        if (!attribute_.isModifiable()) {
          attribute_ = mutableCopy(attribute_);
        }
      }

      private void addAttribute(HtmlAttribute value) {
        value.getClass();
        ensureAttributeIsMutable();
        attribute_.add(value);
      }

      public static HtmlInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      public static Parser<HtmlInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      @Override
      protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new HtmlInfo();
          case NEW_BUILDER:
            return new Builder();
          case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[] {"tag_", "metadata_", "attribute_", HtmlAttribute.class};
            return newMessageInfo(DEFAULT_INSTANCE, "\0\3\0\0\1\3\3\0\2\0\1\u0208\2\u021a\3\33", objects);
          case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
          case GET_PARSER:
            Parser<HtmlInfo> parser = PARSER;
            if (parser == null) {
              synchronized (HtmlInfo.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new DefaultInstanceBasedParser<HtmlInfo>(DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          case GET_MEMOIZED_IS_INITIALIZED:
            return (byte) 1;
          case SET_MEMOIZED_IS_INITIALIZED:
            return null;
        }
        throw new UnsupportedOperationException();
      }

      public static final class Builder extends GeneratedMessageLite.Builder<HtmlInfo, Builder> {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        public Builder setTag(String value) {
          copyOnWrite();
          instance.setTag(value);
          return this;
        }

        public Builder addAllMetadata(Iterable<? extends String> values) {
          copyOnWrite();
          instance.addAllMetadata(values);
          return this;
        }

        public Builder addAttribute(HtmlAttribute value) {
          copyOnWrite();
          instance.addAttribute(value);
          return this;
        }
      }
      public static final class HtmlAttribute extends GeneratedMessageLite<HtmlAttribute, HtmlAttribute.Builder> {
        public static final int NAME_FIELD_NUMBER = 1;
        public static final int VALUE_FIELD_NUMBER = 2;
        private static final HtmlAttribute DEFAULT_INSTANCE = new HtmlAttribute();
        private static volatile Parser<HtmlAttribute> PARSER;
        private String name_ = "";
        private String value_ = "";

        static {
          GeneratedMessageLite.registerDefaultInstance(HtmlAttribute.class, DEFAULT_INSTANCE);
        }

        private void setName(String value) {
          value.getClass();
          name_ = value;
        }

        private void setValue(String value) {
          value.getClass();
          value_ = value;
        }

        public static HtmlAttribute getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
          return DEFAULT_INSTANCE.createBuilder();
        }

        public static Parser<HtmlAttribute> parser() {
          return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
          switch (method) {
            case NEW_MUTABLE_INSTANCE:
              return new HtmlAttribute();
            case NEW_BUILDER:
              return new Builder();
            case BUILD_MESSAGE_INFO:
              Object[] objects = new Object[] {"name_", "value_"};
              return newMessageInfo(DEFAULT_INSTANCE, "\0\2\0\0\1\2\2\0\0\0\1\u0208\2\u0208", objects);
            case GET_DEFAULT_INSTANCE:
              return DEFAULT_INSTANCE;
            case GET_PARSER:
              Parser<HtmlAttribute> parser = PARSER;
              if (parser == null) {
                synchronized (HtmlAttribute.class) {
                  parser = PARSER;
                  if (parser == null) {
                    parser = new DefaultInstanceBasedParser<HtmlAttribute>(DEFAULT_INSTANCE);
                    PARSER = parser;
                  }
                }
              }
              return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
              return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
              return null;
          }
          throw new UnsupportedOperationException();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<HtmlAttribute, Builder> {
          private Builder() {
            super(DEFAULT_INSTANCE);
          }

          public Builder setName(String value) {
            copyOnWrite();
            instance.setName(value);
            return this;
          }

          public Builder setValue(String value) {
            copyOnWrite();
            instance.setValue(value);
            return this;
          }
        }
      }
    }
  }
}
