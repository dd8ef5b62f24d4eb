package com.dranonix.quotes.cookingrecipes;

public final class R {
    public static final class anim {
        public static final int rotate_left=0x7f040000;
        public static final int rotate_right=0x7f040001;
        public static final int slide_left_in=0x7f040002;
        public static final int slide_left_out=0x7f040003;
        public static final int slide_right_in=0x7f040004;
        public static final int slide_right_out=0x7f040005;
    }
    public static final class attr {
        public static final int adId=0x7f010000;
    }
    public static final class drawable {
        public static final int abs_diet_trail_mix=0x7f020000;
        public static final int add=0x7f020001;
        public static final int add_pressed=0x7f020002;
        public static final int add_sel=0x7f020003;
        public static final int avocado_sandwich=0x7f020004;
        public static final int basic_homemade_mashed_potato=0x7f020005;
        public static final int beef_and_sausage_stew=0x7f020006;
        public static final int beef_tips=0x7f020007;
        public static final int begin_bg=0x7f020008;
        public static final int begin_title=0x7f020009;
        public static final int breakfast_casserole=0x7f02000a;
        public static final int brown_rice_pico=0x7f02000b;
        public static final int burger_perfect_summer_adapted_from_all_you=0x7f02000c;
        public static final int category=0x7f02000d;
        public static final int chalis_egg_mcmuffin=0x7f02000e;
        public static final int cheesy_chicken_burgers=0x7f02000f;
        public static final int chicken_meatballs_or_whole_wheat_pasta=0x7f020010;
        public static final int cola_de_mono=0x7f020011;
        public static final int college_kids_garlic_potato=0x7f020012;
        public static final int cps_turkey_vegetable_soup=0x7f020013;
        public static final int cranberry_water_fat_flush=0x7f020014;
        public static final int creamy_fettucine_with_brussel_sprouts_and_mushrooms=0x7f020015;
        public static final int direction=0x7f020016;
        public static final int direction_bg=0x7f020017;
        public static final int direction_pressed=0x7f020018;
        public static final int direction_sel=0x7f020019;
        public static final int divider=0x7f02001a;
        public static final int dry_jerk_rub=0x7f02001b;
        public static final int eggs_benedict=0x7f02001c;
        public static final int fat_free_moist_chocolate_muffins=0x7f02001d;
        public static final int favorites=0x7f02001e;
        public static final int fruit_shake=0x7f02001f;
        public static final int green_smoothie=0x7f020020;
        public static final int healthy_meat_sauce=0x7f020021;
        public static final int hg_crazy_good_taco_meatloaf=0x7f020022;
        public static final int homemade_chicken_salad=0x7f020023;
        public static final int homemade_yogurt=0x7f020024;
        public static final int hot_artichoke_and_feta_dip=0x7f020025;
        public static final int hot_cocoa_mocha_sugar_free=0x7f020026;
        public static final int hot_dog_chili=0x7f020027;
        public static final int huevos_rancheros=0x7f020028;
        public static final int icon=0x7f020029;
        public static final int ingredient=0x7f02002a;
        public static final int ingredient_bg=0x7f02002b;
        public static final int ingredient_pressed=0x7f02002c;
        public static final int ingredient_sel=0x7f02002d;
        public static final int item_bg=0x7f02002e;
        public static final int jeannes_tuna_salad=0x7f02002f;
        public static final int kickin_vegetables=0x7f020030;
        public static final int lemon_butter_tilapia=0x7f020031;
        public static final int lentil_stew=0x7f020032;
        public static final int list_bg=0x7f020033;
        public static final int low_fat_chocolate_chip_banana_bread=0x7f020034;
        public static final int lr_venison_meatloaf=0x7f020035;
        public static final int macaroni_lasagna_style=0x7f020036;
        public static final int mango_pineapple_bananna_smoothie=0x7f020037;
        public static final int menu_about=0x7f020038;
        public static final int menu_del=0x7f020039;
        public static final int menu_fav=0x7f02003a;
        public static final int menu_share=0x7f02003b;
        public static final int moms_classic_peanut_butter_cookies=0x7f02003c;
        public static final int moms_meatloaf=0x7f02003d;
        public static final int my_nut_mix=0x7f02003e;
        public static final int noodle_less_zucchini_lasagna=0x7f02003f;
        public static final int nutrition=0x7f020040;
        public static final int nutrition_bg=0x7f020041;
        public static final int nutrition_pressed=0x7f020042;
        public static final int nutrition_sel=0x7f020043;
        public static final int old_fashioned_meatloaf=0x7f020044;
        public static final int orange_beef=0x7f020045;
        public static final int peachy_garlic_top_round_beef_roast=0x7f020046;
        public static final int pecan_and_cranberry_chicken_salad=0x7f020047;
        public static final int pic=0x7f020048;
        public static final int pineapple_sweet_and_sour_chicken=0x7f020049;
        public static final int protein_breakfast_smoothie=0x7f02004a;
        public static final int pumpkin_ricotta_custard=0x7f02004b;
        public static final int ranch_dip_made_with_cottage_cheese=0x7f02004c;
        public static final int recipes=0x7f02004d;
        public static final int roast_beef_and_veges=0x7f02004e;
        public static final int rosemary_garlic_roasted_potatoes=0x7f02004f;
        public static final int sadies_baked_apples=0x7f020050;
        public static final int salmon_patties=0x7f020051;
        public static final int sandys_chili=0x7f020052;
        public static final int sesame_encrusted_ahi_tuna=0x7f020053;
        public static final int smashed_potatoes=0x7f020054;
        public static final int smoothie_of_the_day=0x7f020055;
        public static final int snickerdoodles=0x7f020056;
        public static final int spicy_herbed_cauliflower_cheese=0x7f020057;
        public static final int spicy_shrimp_pizza=0x7f020058;
        public static final int spinach_and_crab_stuffed_bell_peppers=0x7f020059;
        public static final int start=0x7f02005a;
        public static final int start_pressed=0x7f02005b;
        public static final int start_sel=0x7f02005c;
        public static final int strawberry_apple_smoothie=0x7f02005d;
        public static final int strawberry_rhubarb_pie=0x7f02005e;
        public static final int stuffed_bell_peppers=0x7f02005f;
        public static final int stuffed_cabbage_rolls=0x7f020060;
        public static final int sweet_amaretto_crepes=0x7f020061;
        public static final int sweet_sour_spaghetti=0x7f020062;
        public static final int sweet_spicy_shrimp_stir_fry=0x7f020063;
        public static final int tilapia_with_mango_salsa=0x7f020064;
        public static final int tomato_chicken=0x7f020065;
        public static final int tuna_mornay=0x7f020066;
        public static final int turbo_antioxidant_soup_low_carb_version=0x7f020067;
        public static final int turkey_green_beans_and_potatoes=0x7f020068;
        public static final int ugly_nutty_cookie=0x7f020069;
        public static final int veal_patties_with_gravy=0x7f02006a;
        public static final int wheat_bran_muffins_lowfat_and_low_sugar=0x7f02006b;
        public static final int white_bean_sauce_with_spinach_tomatoes_over_linguine=0x7f02006c;
        public static final int whole_wheat_cinnamon_and_raisin_banana_bread=0x7f02006d;
        public static final int yummy_lemon_chicken_pasta=0x7f02006e;
        public static final int zacks=0x7f02006f;
    }
    public static final class id {
        public static final int LinearLayout01=0x7f070003;
        public static final int TextView01=0x7f070004;
        public static final int about_content=0x7f070000;
        public static final int category_list=0x7f070001;
        public static final int category_name=0x7f070005;
        public static final int centerlayout=0x7f070006;
        public static final int food_list=0x7f070002;
        public static final int foodname1=0x7f070015;
        public static final int foodname2=0x7f07001c;
        public static final int image1=0x7f070014;
        public static final int image2=0x7f07001b;
        public static final int mainlayout=0x7f07000a;
        public static final int rating1=0x7f070016;
        public static final int rating2=0x7f07001d;
        public static final int scroll_view_1=0x7f070012;
        public static final int scroll_view_2=0x7f07001a;
        public static final int scrolllayout1=0x7f070013;
        public static final int textDetails1=0x7f070018;
        public static final int textDetails2=0x7f07001e;
        public static final int layoutbottom=0x7f070007;
        public static final int mLinearlayout=0x7f070009;
        public static final int bottomlayout1=0x7f070011;
        public static final int flipper=0x7f070010;
        public static final int btnAdd=0x7f07000f;
        public static final int toplayout=0x7f07000b;
        public static final int btnDirections=0x7f07000d;
        public static final int btnIngredient=0x7f07000c;
        public static final int btnNutrition=0x7f07000e;
        public static final int pagebottom=0x7f070020;
        public static final int bottomlayout2=0x7f070019;
        public static final int page=0x7f07001f;
        public static final int text_rating1=0x7f070017;
        public static final int begin_tltle=0x7f070008;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int category=0x7f030001;
        public static final int favlist=0x7f030002;
        public static final int foodlist=0x7f030003;
        public static final int item=0x7f030004;
        public static final int main=0x7f030005;
        public static final int showfood=0x7f030006;
    }
    public static final class raw {
        public static final int sample=0x7f050000;
    }
    public static final class string {
        public static final int about_text=0x7f060002;
        public static final int app_name=0x7f060001;
        public static final int hello=0x7f060000;
    }
    public static final class styleable {
        public static final int[] com_vdroid_ads_view_AdsView={
            0x7f010000
        };
        /** Offset of the adId attribute in the com_vdroid_ads_view_AdsView array. */
        public static final int com_vdroid_ads_view_AdsView_adId=0;
    };
}
