package com.mivadex;

public final class R {

    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
		public static final int ay_dialog_style=0x7f070002;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int gift_tips1 =0x7f060001;
        public static final int gift_tips2 =0x7f060002;
        public static final int kefu =0x7f060003;
        
    }
    public static final class layout {
        public static final int index=0x7f050000;
		public static final int ll_ball_kefu =0x7f050001;
		public static final int ll_ball_kefu_qq =0x7f050002;
		public static final int llsdk_ball_gift_view=0x7f050003;
		public static final int llsdk_ball_kefu_griditem =0x7f050004;
		public static final int llsdk_ball_menu_view =0x7f050005;
		public static final int llsdk_ball_view =0x7f050006;
		
    }
    public static final class id {

	    public static final int jx_giftBtn=0x7f040000;
	    public static final int jx_giftTxt=0x7f040001;
	    public static final int jx_memberTxt=0x7f040002;
	    public static final int jx_memberbtn=0x7f040003;
	    public static final int jxsdk_ball_layout=0x7f040004;
	    public static final int jxsdk_ball_menu_layout =0x7f040005;
	    public static final int kf_griditem_bg =0x7f040006;
	    public static final int kf_griditem_content =0x7f040007;
	    public static final int lay_ball_gift =0x7f040008;
	    public static final int lay_ball_kefu =0x7f040009;
	    public static final int lay_ball_qq =0x7f04000a;
	    public static final int lay_erweima =0x7f04000b;
	    public static final int lay_kefu_cancle =0x7f04000c;
	    public static final int lay_kefu_gv =0x7f04000d;
	    public static final int lay_tv_qq =0x7f04000e;
	    public static final int mFloatLoaderImv =0x7f04000f;
	    public static final int mFloatLogoImv =0x7f040010;
	    public static final int menu_account_layout =0x7f040011;
	    public static final int menu_gift_layout =0x7f040012;
	    public static final int web_view=0x7f040013;
    }
    public static final class drawable {
    	 public static final int icon =0x7f030000;
		 public static final int ll_ball_frame=0x7f030001;
		 public static final int ll_ball_toplog=0x7f030002;
		 public static final int ll_ball_xx=0x7f030003;
		 public static final int ll_bg=0x7f030004;
		 public static final int ll_kefu_qqbg=0x7f030005;
		 public static final int ll_kefu_wx_ewm=0x7f030006;
		 public static final int ll_kefu_wxbg=0x7f030007;
		 public static final int ll_logo=0x7f030008;
		 public static final int loaded=0x7f030009;
		 public static final int u117_original=0x7f03000a;
		 
    }
    public static final class dimen {
    	public static final int ll_menu_height=0x7f020000;
    }

    public static final class color {

	    public static final int ClearColor=0x7f010000;
	    public static final int aliceblue=0x7f010001;
	    public static final int antiquewhite=0x7f010002;
	    public static final int aqua=0x7f010003;
	    public static final int aquamarine=0x7f010004;
	    public static final int azure=0x7f010005;
	    public static final int beige=0x7f010006;
	    public static final int bisque=0x7f010007;
	    public static final int black=0x7f010008;
	    public static final int black2=0x7f010009;
	    public static final int blanchedalmond=0x7f01000a;
	    public static final int blue=0x7f01000b;
	    public static final int blue2=0x7f01000c;
	    public static final int blueviolet=0x7f01000d;
	    public static final int brown=0x7f01000e;
	    public static final int burlywood=0x7f01000f;
	    public static final int cadetblue=0x7f010010;
	    public static final int chartreuse=0x7f010011;
	    public static final int chocolate=0x7f010012;
	    public static final int colorAccent =0x7f010013;
		public static final int colorPrimary =0x7f010014;
		public static final int colorPrimaryDark=0x7f010015;
		public static final int coral=0x7f010016;
		public static final int cornflowerblue=0x7f010017;
		public static final int cornsilk=0x7f010018;
		public static final int crimson=0x7f010019;
		public static final int cyan=0x7f01001a;
		public static final int darkblue=0x7f01001b;
		public static final int darkcyan=0x7f01001c;
		public static final int darkgoldenrod=0x7f01001d;
		public static final int darkgray=0x7f01001e;
		public static final int darkgreen=0x7f01001f;
		public static final int darkkhaki=0x7f010020;
		public static final int darkmagenta=0x7f010021;
		public static final int darkolivegreen=0x7f010022;
		public static final int darkorange=0x7f010023;
		public static final int darkorchid=0x7f010024;
		public static final int darkred=0x7f010025;
		public static final int darksalmon=0x7f010026;
		public static final int darkseagreen=0x7f010027;
		public static final int darkslateblue=0x7f010028;
		public static final int darkslategray=0x7f010029;
		public static final int darkturquoise=0x7f01002a;
		public static final int darkviolet=0x7f01002b;
		public static final int deeppink=0x7f01002c;
		public static final int deepskyblue=0x7f01002d;
		public static final int dimgray=0x7f01002e;
		public static final int dodgerblue=0x7f01002f;
		public static final int firebrick=0x7f010030;
		public static final int floralwhite=0x7f010031;
		public static final int forestgreen=0x7f010032;
		public static final int fuchsia=0x7f010033;
		public static final int gainsboro=0x7f010034;
		public static final int ghostwhite=0x7f010035;
		public static final int gold=0x7f010036;
		public static final int goldenrod=0x7f010037;
		public static final int grassgreen=0x7f010038;
		public static final int gray=0x7f010039;
		public static final int gray_8f=0x7f01003a;
		public static final int gray_cc=0x7f01003b;
		public static final int gray_cc2=0x7f01003c;
		public static final int green=0x7f01003d;
		public static final int greenyellow=0x7f01003e;
		public static final int honeydew=0x7f01003f;
		public static final int hotpink=0x7f010040;
		public static final int indianred=0x7f010041;
		public static final int indigo=0x7f010042;
		public static final int ivory=0x7f010043;
		public static final int khaki=0x7f010044;
		public static final int lavender=0x7f010045;
		public static final int lavenderblush=0x7f010046;
		public static final int lawngreen=0x7f010047;
		public static final int lemonchiffon=0x7f010048;
		public static final int lightblue=0x7f010049;
		public static final int lightcoral=0x7f01004a;
		public static final int lightcyan=0x7f01004b;
		public static final int lightgoldenrodyellow =0x7f01004c;
		public static final int lightgray=0x7f01004d;
		public static final int lightgray2=0x7f01004e;
		public static final int lightgreen=0x7f01004f;
		public static final int lightpink =0x7f010050;
		public static final int lightsalmon=0x7f010051;
		public static final int lightseagreen=0x7f010052;
		public static final int lightskyblue=0x7f010053;
		public static final int lightslategray=0x7f010054;
		public static final int lightsteelblue=0x7f010055;
		public static final int lightyellow=0x7f010056;
		public static final int lime=0x7f010057;
		public static final int limegreen=0x7f010058;
		public static final int linen=0x7f010059;
		public static final int maroon=0x7f01005a;
		public static final int mediumaquamarine=0x7f01005b;
		public static final int mediumblue=0x7f01005c;
		public static final int mediumorchid=0x7f01005d;
		public static final int mediumpurple=0x7f01005e;
		public static final int mediumseagreen=0x7f01005f;
		public static final int mediumslateblue=0x7f010060;
		public static final int mediumspringgreen=0x7f010061;
		public static final int mediumturquoise=0x7f010062;
		public static final int mediumvioletred=0x7f010063;
		public static final int midnightblue=0x7f010064;
		public static final int mintcream=0x7f010065;
		public static final int mistyrose=0x7f010066;
		public static final int moccasin=0x7f010067;
		public static final int navajowhite=0x7f010068;
		public static final int navy=0x7f010069;
		public static final int oldlace=0x7f01006a;
		public static final int olive=0x7f01006b;
		public static final int olivedrab=0x7f01006c;
		public static final int orange=0x7f01006d;
		public static final int orange_2=0x7f01006e;
		public static final int orangered=0x7f01006f;
		public static final int orchid=0x7f010070;
		public static final int palegoldenrod=0x7f010071;
		public static final int palegreen=0x7f010072;
		public static final int paleturquoise=0x7f010073;
		public static final int palevioletred=0x7f010074;
		public static final int papayawhip=0x7f010075;
		public static final int peachpuff=0x7f010076;
		public static final int peru=0x7f010077;
		public static final int pink=0x7f010078;
		public static final int plum=0x7f010079;
		public static final int powderblue=0x7f01007a;
		public static final int purple=0x7f01007b;
		public static final int red=0x7f01007c;
		public static final int rosybrown=0x7f01007d;
		public static final int royalblue=0x7f01007e;
		public static final int saddlebrown=0x7f01007f;
		public static final int salmon=0x7f010080;
		public static final int sandybrown=0x7f010081;
		public static final int seagreen=0x7f010082;
		public static final int seashell=0x7f010083;
		public static final int sienna=0x7f010084;
		public static final int silver=0x7f010085;
		public static final int skyblue=0x7f010086;
		public static final int slateblue=0x7f010087;
		public static final int slategray=0x7f010088;
		public static final int snow=0x7f010089;
		public static final int springgreen=0x7f01008a;
		public static final int steelblue=0x7f01008b;
		public static final int tan=0x7f01008c;
		public static final int teal=0x7f01008d;
		public static final int thistle=0x7f01008e;
		public static final int tomato=0x7f01008f;
		public static final int turquoise=0x7f010090;
		public static final int violet=0x7f010091;
		public static final int wheat=0x7f010092;
		public static final int white=0x7f010093;
		public static final int whitesmoke=0x7f010094;
		public static final int yellow=0x7f010095;
	    
	}

}
