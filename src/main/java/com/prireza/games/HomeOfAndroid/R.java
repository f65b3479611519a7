package com.prireza.games.HomeOfAndroid;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
        public static final int metaButtonBarButtonStyle=0x7f010001;
        public static final int metaButtonBarStyle=0x7f010000;
    }
    public static final class color {
        public static final int black_overlay=0x7f050000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int arcademachine=0x7f020000;
        public static final int arrowdown=0x7f020001;
        public static final int arrowleft=0x7f020002;
        public static final int arrowright=0x7f020003;
        public static final int arrowup=0x7f020004;
        public static final int blank=0x7f020005;
        public static final int eagle=0x7f020006;
        public static final int error=0x7f020007;
        public static final int error2=0x7f020008;
        /** App Icon
         */
        public static final int ic_launcher=0x7f020009;
        public static final int kitchen=0x7f02000a;
        public static final int monkey=0x7f02000b;
        public static final int monkey1=0x7f02000c;
        public static final int monkey2=0x7f02000d;
        public static final int monkey3=0x7f02000e;
        public static final int monkey4=0x7f02000f;
        public static final int monkey5=0x7f020010;
        public static final int monkey6=0x7f020011;
        public static final int monkey7=0x7f020012;
        public static final int monkeysplash=0x7f020013;
        public static final int office=0x7f020014;
        public static final int pigeon1=0x7f020015;
        public static final int pigeon2=0x7f020016;
        public static final int plane=0x7f020017;
        public static final int splash=0x7f020018;
        public static final int sunset=0x7f020019;
        public static final int wind=0x7f02001a;
        public static final int woman=0x7f02001b;
    }
    public static final class id {
        public static final int HighScore=0x7f0a0000;
        public static final int Score=0x7f0a0002;
        public static final int ScoreToAdd=0x7f0a0001;
        public static final int action_settings=0x7f0a0024;
        public static final int collectButton=0x7f0a001c;
        public static final int image_00=0x7f0a0003;
        public static final int image_01=0x7f0a0008;
        public static final int image_02=0x7f0a000d;
        public static final int image_03=0x7f0a0012;
        public static final int image_04=0x7f0a0017;
        public static final int image_10=0x7f0a0004;
        public static final int image_11=0x7f0a0009;
        public static final int image_12=0x7f0a000e;
        public static final int image_13=0x7f0a0013;
        public static final int image_14=0x7f0a0018;
        public static final int image_20=0x7f0a0005;
        public static final int image_21=0x7f0a000a;
        public static final int image_22=0x7f0a000f;
        public static final int image_23=0x7f0a0014;
        public static final int image_24=0x7f0a0019;
        public static final int image_30=0x7f0a0006;
        public static final int image_31=0x7f0a000b;
        public static final int image_32=0x7f0a0010;
        public static final int image_33=0x7f0a0015;
        public static final int image_34=0x7f0a001a;
        public static final int image_40=0x7f0a0007;
        public static final int image_41=0x7f0a000c;
        public static final int image_42=0x7f0a0011;
        public static final int image_43=0x7f0a0016;
        public static final int image_44=0x7f0a001b;
        public static final int restartButton=0x7f0a001d;
        public static final int theButton1=0x7f0a001e;
        public static final int theButton2=0x7f0a001f;
        public static final int theButton3=0x7f0a0020;
        public static final int theButton4=0x7f0a0021;
        public static final int theButton5=0x7f0a0022;
        public static final int theButton6=0x7f0a0023;
    }
    public static final class layout {
        public static final int activity_fullscreen=0x7f030000;
        public static final int activity_splash=0x7f030001;
        public static final int gif_view=0x7f030002;
    }
    public static final class menu {
        public static final int pigeonracing=0x7f090000;
    }
    public static final class raw {
        public static final int background=0x7f040000;
        public static final int bet=0x7f040001;
        public static final int boo=0x7f040002;
        public static final int clap=0x7f040003;
        public static final int dont=0x7f040004;
        public static final int errornoise=0x7f040005;
        public static final int fart=0x7f040006;
        public static final int hawk=0x7f040007;
        public static final int intro=0x7f040008;
        public static final int nomore=0x7f040009;
        public static final int peanuts=0x7f04000a;
        public static final int placeyourbets=0x7f04000b;
        public static final int plane=0x7f04000c;
        public static final int plenty=0x7f04000d;
        public static final int speak=0x7f04000e;
        public static final int squeeze=0x7f04000f;
        public static final int start=0x7f040010;
        public static final int stinks=0x7f040011;
        public static final int tutor=0x7f040012;
        public static final int wet=0x7f040013;
        public static final int winnerone=0x7f040014;
    }
    public static final class string {
        public static final int action_settings=0x7f070000;
        public static final int app_name=0x7f070001;
        public static final int collectButton=0x7f070002;
        public static final int current_score=0x7f070003;
        public static final int hello_world=0x7f070004;
        public static final int high_score=0x7f070005;
        public static final int restartButton=0x7f070006;
        public static final int splash1=0x7f070007;
        public static final int splash2=0x7f070008;
        public static final int splash3=0x7f070009;
        public static final int splash4=0x7f07000a;
        public static final int splash5=0x7f07000b;
        public static final int splash6=0x7f07000c;
        public static final int splash7=0x7f07000d;
        public static final int splash8=0x7f07000e;
        public static final int splash9=0x7f07000f;
    }
    public static final class style {
        public static final int AppTheme=0x7f080000;
        public static final int ButtonBar=0x7f080001;
        public static final int ButtonBarButton=0x7f080002;
        public static final int FullscreenActionBarStyle=0x7f080004;
        public static final int FullscreenTheme=0x7f080003;
    }
    public static final class styleable {
        public static final int[] ButtonBarContainerTheme={
            0x7f010000, 0x7f010001
        };
        /** Offset of metaButtonBarButtonStyle in {@link #ButtonBarContainerTheme}. */
        public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle=1;
        /** Offset of metaButtonBarStyle in {@link #ButtonBarContainerTheme}. */
        public static final int ButtonBarContainerTheme_metaButtonBarStyle=0;
    }
}
