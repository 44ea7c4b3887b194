package com.quaterel;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int white=0x7f040000;
    }
    public static final class drawable {
        public static final int adv_lndscp=0x7f020000;
        public static final int adv_potrait=0x7f020001;
        public static final int an=0x7f020002;
        public static final int antara=0x7f020003;
        public static final int arrowleft=0x7f020004;
        public static final int arrowright=0x7f020005;
        public static final int back_button_lndscp=0x7f020006;
        public static final int back_button_lnscp=0x7f020007;
        public static final int back_button_pot=0x7f020008;
        public static final int back_button_slct=0x7f020009;
        public static final int back_landscape=0x7f02000a;
        public static final int back_potrait=0x7f02000b;
        public static final int bumpervideo=0x7f02000c;
        public static final int button=0x7f02000d;
        public static final int button_featured=0x7f02000e;
        public static final int close_info=0x7f02000f;
        public static final int featured_btn=0x7f020010;
        public static final int header_landscape=0x7f020011;
        public static final int header_potrait=0x7f020012;
        public static final int icon=0x7f020013;
        public static final int image_line=0x7f020014;
        public static final int info_semidetail=0x7f020015;
        public static final int layer=0x7f020016;
        public static final int line_detail_potrait=0x7f020017;
        public static final int more_info=0x7f020018;
        public static final int read_sign=0x7f020019;
        public static final int splash_screen_ldscp=0x7f02001a;
        public static final int splashscreen_potrait=0x7f02001b;
        public static final int zoomimage_btn=0x7f02001c;
    }
    public static final class id {
        public static final int ListViewId=0x7f070039;
        public static final int ScrollView01=0x7f07000b;
        public static final int backBtn=0x7f070043;
        public static final int banner=0x7f07003a;
        public static final int btn2_1=0x7f070016;
        public static final int btn2_2=0x7f070017;
        public static final int btn2_3=0x7f070018;
        public static final int btn2_4=0x7f070019;
        public static final int btn2_5=0x7f07001a;
        public static final int btn2_6=0x7f07001b;
        public static final int btn2_7=0x7f07001c;
        public static final int btn2_8=0x7f07001d;
        public static final int btn_home=0x7f07003f;
        public static final int btn_home2=0x7f070015;
        public static final int btnflow_home=0x7f070007;
        public static final int btnview_home=0x7f07002b;
        public static final int buyBtn=0x7f070042;
        public static final int caption=0x7f07000e;
        public static final int captionview=0x7f070024;
        public static final int close=0x7f070047;
        public static final int closeflow=0x7f07002f;
        public static final int countdown=0x7f070000;
        public static final int coverflow=0x7f070001;
        public static final int deskripsi=0x7f070038;
        public static final int detailJudul=0x7f070008;
        public static final int detailNews=0x7f07000f;
        public static final int detailjudulview=0x7f07001e;
        public static final int detailnewsview=0x7f070025;
        public static final int gallery=0x7f070041;
        public static final int home_menu=0x7f07003e;
        public static final int home_menu2=0x7f070014;
        public static final int home_menuflow=0x7f070006;
        public static final int homeview_menu=0x7f07002a;
        public static final int horizontalScroll=0x7f07003d;
        public static final int horizontalScroll2=0x7f070013;
        public static final int horizontalScrollflow=0x7f070005;
        public static final int horizontalview=0x7f070029;
        public static final int imgdialog=0x7f07002d;
        public static final int imglinear=0x7f070010;
        public static final int infoflow=0x7f070032;
        public static final int judul=0x7f070035;
        public static final int judulflow=0x7f070002;
        public static final int judulinfo=0x7f070030;
        public static final int layout_root=0x7f07002c;
        public static final int moreflow=0x7f070033;
        public static final int myfivepanelpager=0x7f070026;
        public static final int next=0x7f07003c;
        public static final int next2=0x7f070012;
        public static final int nextflow=0x7f070004;
        public static final int nextview=0x7f070028;
        public static final int prev2=0x7f070011;
        public static final int previous=0x7f07003b;
        public static final int previousflow=0x7f070003;
        public static final int prevview=0x7f070027;
        public static final int scrollview=0x7f070021;
        public static final int separator=0x7f07000a;
        public static final int separatorview=0x7f070020;
        public static final int sign=0x7f070036;
        public static final int switcher=0x7f070040;
        public static final int tanggal=0x7f070009;
        public static final int tanggallist=0x7f070037;
        public static final int tanggalview=0x7f07001f;
        public static final int text=0x7f07002e;
        public static final int textaja=0x7f070044;
        public static final int thumbdetail=0x7f07000c;
        public static final int thumbdetailview=0x7f070022;
        public static final int thumbnail=0x7f070034;
        public static final int thumbzoom=0x7f070046;
        public static final int thumbzoomflow=0x7f070031;
        public static final int videoview=0x7f070045;
        public static final int zoom=0x7f07000d;
        public static final int zoomview=0x7f070023;
    }
    public static final class layout {
        public static final int bumperview=0x7f030000;
        public static final int coverflow=0x7f030001;
        public static final int detail=0x7f030002;
        public static final int detailpager=0x7f030003;
        public static final int detailview=0x7f030004;
        public static final int dialog=0x7f030005;
        public static final int infosemidetail=0x7f030006;
        public static final int katalog=0x7f030007;
        public static final int listview=0x7f030008;
        public static final int main=0x7f030009;
        public static final int product_catalog=0x7f03000a;
        public static final int splash=0x7f03000b;
        public static final int title=0x7f03000c;
        public static final int titlelandscape=0x7f03000d;
        public static final int video=0x7f03000e;
        public static final int zoomimage=0x7f03000f;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int entertain=0x7f050004;
        public static final int featured=0x7f050002;
        public static final int hello=0x7f050000;
        public static final int science=0x7f050005;
        public static final int sports=0x7f050003;
    }
    public static final class style {
        public static final int Button=0x7f060003;
        public static final int CustomTheme=0x7f060002;
        public static final int CustomWindowTitleBackground=0x7f060001;
        public static final int FontStyle=0x7f060004;
        public static final int SplashScreen=0x7f060000;
    }
}
