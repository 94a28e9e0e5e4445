/*
 * Defines 372 named int identifiers and no methods or instance state, so callers only read the
 * fields. Each field is a static final int set from a literal, which makes it a compile-time
 * constant. The Java compiler therefore copies the value into every class that reads it, so a
 * changed value reaches those classes only after they are recompiled. All values are distinct.
 * Taking the unsuffixed constants, then suffix 0, 1 and so on, with each lowercase group before
 * the uppercase group of the same suffix, the values rise strictly from 2131952706 to 2131958415.
 */
package dalvovo.ids2;

/**
 * Integer-identifiers for `String` resources names.
 */
public final class StringIds {
    /**
     * Each uppercase letter has exactly seven constants: the unsuffixed one and suffixes 0 through
     * 5, for 182 in all. The unsuffixed run is gapless from UpperA at 2131952914 to UpperZ at
     * 2131952939 (2131952914 + 25). So for these constants alone, a letter's value is UpperA plus
     * its zero-based position in the alphabet. The run starts one past ResourceLowerZ (2131952913)
     * and ends one before ResourceLowerA0 (2131952940).
     */
    public static final int ResourceUpperA = 2131952914;
    /**
     * The suffix-0 uppercase run is gapless from 2131952966 to 2131952991, directly after
     * ResourceLowerZ0 at 2131952965. UpperA0 minus UpperA is therefore 52, not 1, because the 26
     * lowercase suffix-0 values lie between the two uppercase runs.
     */
    public static final int ResourceUpperA0 = 2131952966;
    /**
     * Only A1 through D1 form a run here, 2131956110 to 2131956113, one past ResourceLowerZ1
     * (2131956109). E1 sits far above D1, and F1 starts a second run. Adding a letter's position
     * to UpperA1 therefore gives the right value only for B1, C1 and D1.
     */
    public static final int ResourceUpperA1 = 2131956110;
    /**
     * The suffix-2 uppercase run is gapless from 2131958138 to 2131958163 (2131958138 + 25),
     * starting one past ResourceLowerZ2 at 2131958137.
     */
    public static final int ResourceUpperA2 = 2131958138;
    /**
     * The suffix-3 uppercase values split into two runs. A3 through S3 cover 2131958190 to
     * 2131958208 (2131958190 + 18), and T3 through Z3 cover 2131958297 to 2131958303.
     */
    public static final int ResourceUpperA3 = 2131958190;
    /**
     * The suffix-4 uppercase run is gapless from 2131958330 to 2131958355, one past
     * ResourceLowerZ4 (2131958329) and one before ResourceLowerA5 (2131958356).
     */
    public static final int ResourceUpperA4 = 2131958330;
    /**
     * The suffix-5 uppercase run is gapless from 2131958382 to 2131958407, one past
     * ResourceLowerZ5 (2131958381).
     */
    public static final int ResourceUpperA5 = 2131958382;
    public static final int ResourceUpperB = 2131952915;
    public static final int ResourceUpperB0 = 2131952967;
    public static final int ResourceUpperB1 = 2131956111;
    public static final int ResourceUpperB2 = 2131958139;
    public static final int ResourceUpperB3 = 2131958191;
    public static final int ResourceUpperB4 = 2131958331;
    public static final int ResourceUpperB5 = 2131958383;
    public static final int ResourceUpperC = 2131952916;
    public static final int ResourceUpperC0 = 2131952968;
    public static final int ResourceUpperC1 = 2131956112;
    public static final int ResourceUpperC2 = 2131958140;
    public static final int ResourceUpperC3 = 2131958192;
    public static final int ResourceUpperC4 = 2131958332;
    public static final int ResourceUpperC5 = 2131958384;
    public static final int ResourceUpperD = 2131952917;
    public static final int ResourceUpperD0 = 2131952969;
    public static final int ResourceUpperD1 = 2131956113;
    public static final int ResourceUpperD2 = 2131958141;
    public static final int ResourceUpperD3 = 2131958193;
    public static final int ResourceUpperD4 = 2131958333;
    public static final int ResourceUpperD5 = 2131958385;
    public static final int ResourceUpperE = 2131952918;
    public static final int ResourceUpperE0 = 2131952970;
    /**
     * UpperE1 is 2131958009, outside both suffix-1 uppercase runs: it is neither UpperD1 + 1
     * (2131956114) nor UpperF1 - 1 (2131958090).
     */
    public static final int ResourceUpperE1 = 2131958009;
    public static final int ResourceUpperE2 = 2131958142;
    public static final int ResourceUpperE3 = 2131958194;
    public static final int ResourceUpperE4 = 2131958334;
    public static final int ResourceUpperE5 = 2131958386;
    public static final int ResourceUpperF = 2131952919;
    public static final int ResourceUpperF0 = 2131952971;
    /**
     * The second suffix-1 uppercase run goes from F1 at 2131958091 to Z1 at 2131958111 (2131958091
     * + 20). The next value, 2131958112, is ResourceLowerA2.
     */
    public static final int ResourceUpperF1 = 2131958091;
    public static final int ResourceUpperF2 = 2131958143;
    public static final int ResourceUpperF3 = 2131958195;
    public static final int ResourceUpperF4 = 2131958335;
    public static final int ResourceUpperF5 = 2131958387;
    public static final int ResourceUpperG = 2131952920;
    public static final int ResourceUpperG0 = 2131952972;
    public static final int ResourceUpperG1 = 2131958092;
    public static final int ResourceUpperG2 = 2131958144;
    public static final int ResourceUpperG3 = 2131958196;
    public static final int ResourceUpperG4 = 2131958336;
    public static final int ResourceUpperG5 = 2131958388;
    public static final int ResourceUpperH = 2131952921;
    public static final int ResourceUpperH0 = 2131952973;
    public static final int ResourceUpperH1 = 2131958093;
    public static final int ResourceUpperH2 = 2131958145;
    public static final int ResourceUpperH3 = 2131958197;
    public static final int ResourceUpperH4 = 2131958337;
    public static final int ResourceUpperH5 = 2131958389;
    public static final int ResourceUpperI = 2131952922;
    public static final int ResourceUpperI0 = 2131952974;
    public static final int ResourceUpperI1 = 2131958094;
    public static final int ResourceUpperI2 = 2131958146;
    public static final int ResourceUpperI3 = 2131958198;
    public static final int ResourceUpperI4 = 2131958338;
    public static final int ResourceUpperI5 = 2131958390;
    public static final int ResourceUpperJ = 2131952923;
    public static final int ResourceUpperJ0 = 2131952975;
    public static final int ResourceUpperJ1 = 2131958095;
    public static final int ResourceUpperJ2 = 2131958147;
    public static final int ResourceUpperJ3 = 2131958199;
    public static final int ResourceUpperJ4 = 2131958339;
    public static final int ResourceUpperJ5 = 2131958391;
    public static final int ResourceUpperK = 2131952924;
    public static final int ResourceUpperK0 = 2131952976;
    public static final int ResourceUpperK1 = 2131958096;
    public static final int ResourceUpperK2 = 2131958148;
    public static final int ResourceUpperK3 = 2131958200;
    public static final int ResourceUpperK4 = 2131958340;
    public static final int ResourceUpperK5 = 2131958392;
    public static final int ResourceUpperL = 2131952925;
    public static final int ResourceUpperL0 = 2131952977;
    public static final int ResourceUpperL1 = 2131958097;
    public static final int ResourceUpperL2 = 2131958149;
    public static final int ResourceUpperL3 = 2131958201;
    public static final int ResourceUpperL4 = 2131958341;
    public static final int ResourceUpperL5 = 2131958393;
    public static final int ResourceUpperM = 2131952926;
    public static final int ResourceUpperM0 = 2131952978;
    public static final int ResourceUpperM1 = 2131958098;
    public static final int ResourceUpperM2 = 2131958150;
    public static final int ResourceUpperM3 = 2131958202;
    public static final int ResourceUpperM4 = 2131958342;
    public static final int ResourceUpperM5 = 2131958394;
    public static final int ResourceUpperN = 2131952927;
    public static final int ResourceUpperN0 = 2131952979;
    public static final int ResourceUpperN1 = 2131958099;
    public static final int ResourceUpperN2 = 2131958151;
    public static final int ResourceUpperN3 = 2131958203;
    public static final int ResourceUpperN4 = 2131958343;
    public static final int ResourceUpperN5 = 2131958395;
    public static final int ResourceUpperO = 2131952928;
    public static final int ResourceUpperO0 = 2131952980;
    public static final int ResourceUpperO1 = 2131958100;
    public static final int ResourceUpperO2 = 2131958152;
    public static final int ResourceUpperO3 = 2131958204;
    public static final int ResourceUpperO4 = 2131958344;
    public static final int ResourceUpperO5 = 2131958396;
    public static final int ResourceUpperP = 2131952929;
    public static final int ResourceUpperP0 = 2131952981;
    public static final int ResourceUpperP1 = 2131958101;
    public static final int ResourceUpperP2 = 2131958153;
    public static final int ResourceUpperP3 = 2131958205;
    public static final int ResourceUpperP4 = 2131958345;
    public static final int ResourceUpperP5 = 2131958397;
    public static final int ResourceUpperQ = 2131952930;
    public static final int ResourceUpperQ0 = 2131952982;
    public static final int ResourceUpperQ1 = 2131958102;
    public static final int ResourceUpperQ2 = 2131958154;
    public static final int ResourceUpperQ3 = 2131958206;
    public static final int ResourceUpperQ4 = 2131958346;
    public static final int ResourceUpperQ5 = 2131958398;
    public static final int ResourceUpperR = 2131952931;
    public static final int ResourceUpperR0 = 2131952983;
    public static final int ResourceUpperR1 = 2131958103;
    public static final int ResourceUpperR2 = 2131958155;
    public static final int ResourceUpperR3 = 2131958207;
    public static final int ResourceUpperR4 = 2131958347;
    public static final int ResourceUpperR5 = 2131958399;
    public static final int ResourceUpperS = 2131952932;
    public static final int ResourceUpperS0 = 2131952984;
    public static final int ResourceUpperS1 = 2131958104;
    public static final int ResourceUpperS2 = 2131958156;
    public static final int ResourceUpperS3 = 2131958208;
    public static final int ResourceUpperS4 = 2131958348;
    public static final int ResourceUpperS5 = 2131958400;
    public static final int ResourceUpperT = 2131952933;
    public static final int ResourceUpperT0 = 2131952985;
    public static final int ResourceUpperT1 = 2131958105;
    public static final int ResourceUpperT2 = 2131958157;
    /**
     * The suffix-3 uppercase run breaks here. UpperA3 + 19 would be 2131958209, but T3 is
     * 2131958297, so values taken from UpperA3's offset are correct only through S3. T3 through Z3
     * again step by 1.
     */
    public static final int ResourceUpperT3 = 2131958297;
    public static final int ResourceUpperT4 = 2131958349;
    public static final int ResourceUpperT5 = 2131958401;
    public static final int ResourceUpperU = 2131952934;
    public static final int ResourceUpperU0 = 2131952986;
    public static final int ResourceUpperU1 = 2131958106;
    public static final int ResourceUpperU2 = 2131958158;
    public static final int ResourceUpperU3 = 2131958298;
    public static final int ResourceUpperU4 = 2131958350;
    public static final int ResourceUpperU5 = 2131958402;
    public static final int ResourceUpperV = 2131952935;
    public static final int ResourceUpperV0 = 2131952987;
    public static final int ResourceUpperV1 = 2131958107;
    public static final int ResourceUpperV2 = 2131958159;
    public static final int ResourceUpperV3 = 2131958299;
    public static final int ResourceUpperV4 = 2131958351;
    public static final int ResourceUpperV5 = 2131958403;
    public static final int ResourceUpperW = 2131952936;
    public static final int ResourceUpperW0 = 2131952988;
    public static final int ResourceUpperW1 = 2131958108;
    public static final int ResourceUpperW2 = 2131958160;
    public static final int ResourceUpperW3 = 2131958300;
    public static final int ResourceUpperW4 = 2131958352;
    public static final int ResourceUpperW5 = 2131958404;
    public static final int ResourceUpperX = 2131952937;
    public static final int ResourceUpperX0 = 2131952989;
    public static final int ResourceUpperX1 = 2131958109;
    public static final int ResourceUpperX2 = 2131958161;
    public static final int ResourceUpperX3 = 2131958301;
    public static final int ResourceUpperX4 = 2131958353;
    public static final int ResourceUpperX5 = 2131958405;
    public static final int ResourceUpperY = 2131952938;
    public static final int ResourceUpperY0 = 2131952990;
    public static final int ResourceUpperY1 = 2131958110;
    public static final int ResourceUpperY2 = 2131958162;
    public static final int ResourceUpperY3 = 2131958302;
    public static final int ResourceUpperY4 = 2131958354;
    public static final int ResourceUpperY5 = 2131958406;
    public static final int ResourceUpperZ = 2131952939;
    public static final int ResourceUpperZ0 = 2131952991;
    public static final int ResourceUpperZ1 = 2131958111;
    public static final int ResourceUpperZ2 = 2131958163;
    public static final int ResourceUpperZ3 = 2131958303;
    public static final int ResourceUpperZ4 = 2131958355;
    /**
     * UpperZ5 is the highest uppercase value. ResourceLowerA6 follows it at 2131958408.
     */
    public static final int ResourceUpperZ5 = 2131958407;

    public static final int ResourceLowerA = 2131952706;
    /**
     * The suffix-0 lowercase run is gapless from 2131952940 to 2131952965. It starts one past
     * ResourceUpperZ and ends one before ResourceUpperA0.
     */
    public static final int ResourceLowerA0 = 2131952940;
    /**
     * The suffix-1 lowercase run is gapless only from A1 to R1, 2131952992 to 2131953009
     * (2131952992 + 17). It starts one past ResourceUpperZ0 (2131952991). From S1 on, the values
     * no longer step by 1.
     */
    public static final int ResourceLowerA1 = 2131952992;
    /**
     * The suffix-2 lowercase run is gapless from 2131958112 to 2131958137. It starts one past
     * ResourceUpperZ1 and ends one before ResourceUpperA2.
     */
    public static final int ResourceLowerA2 = 2131958112;
    /**
     * The suffix-3 lowercase run is gapless from 2131958164 to 2131958189. It starts one past
     * ResourceUpperZ2 (2131958163) and ends one before ResourceUpperA3 (2131958190).
     */
    public static final int ResourceLowerA3 = 2131958164;
    /**
     * The suffix-4 lowercase run is gapless from 2131958304 to 2131958329. It starts one past
     * ResourceUpperZ3 (2131958303), after the T-through-Z part of the suffix-3 uppercase values.
     */
    public static final int ResourceLowerA4 = 2131958304;
    /**
     * The suffix-5 lowercase run is gapless from 2131958356 to 2131958381. It starts one past
     * ResourceUpperZ4 and ends one before ResourceUpperA5.
     */
    public static final int ResourceLowerA5 = 2131958356;
    /**
     * Suffix 6 exists only for lowercase A through H, running from 2131958408 to 2131958415
     * (2131958408 + 7). LowerH6 at 2131958415 is the largest value in the class.
     */
    public static final int ResourceLowerA6 = 2131958408;
    public static final int ResourceLowerB = 2131952707;
    public static final int ResourceLowerB0 = 2131952941;
    public static final int ResourceLowerB1 = 2131952993;
    public static final int ResourceLowerB2 = 2131958113;
    public static final int ResourceLowerB3 = 2131958165;
    public static final int ResourceLowerB4 = 2131958305;
    public static final int ResourceLowerB5 = 2131958357;
    public static final int ResourceLowerB6 = 2131958409;
    public static final int ResourceLowerC = 2131952708;
    public static final int ResourceLowerC0 = 2131952942;
    public static final int ResourceLowerC1 = 2131952994;
    public static final int ResourceLowerC2 = 2131958114;
    public static final int ResourceLowerC3 = 2131958166;
    public static final int ResourceLowerC4 = 2131958306;
    public static final int ResourceLowerC5 = 2131958358;
    public static final int ResourceLowerC6 = 2131958410;
    public static final int ResourceLowerD = 2131952709;
    public static final int ResourceLowerD0 = 2131952943;
    public static final int ResourceLowerD1 = 2131952995;
    public static final int ResourceLowerD2 = 2131958115;
    public static final int ResourceLowerD3 = 2131958167;
    public static final int ResourceLowerD4 = 2131958307;
    public static final int ResourceLowerD5 = 2131958359;
    public static final int ResourceLowerD6 = 2131958411;
    /**
     * The unsuffixed lowercase values jump here. LowerD is 2131952709 but LowerE is 2131952892,
     * and E through Z then run gapless to 2131952913. So LowerA + 4 (2131952710) is not LowerE.
     */
    public static final int ResourceLowerE = 2131952892;
    public static final int ResourceLowerE0 = 2131952944;
    public static final int ResourceLowerE1 = 2131952996;
    public static final int ResourceLowerE2 = 2131958116;
    public static final int ResourceLowerE3 = 2131958168;
    public static final int ResourceLowerE4 = 2131958308;
    public static final int ResourceLowerE5 = 2131958360;
    public static final int ResourceLowerE6 = 2131958412;
    public static final int ResourceLowerF = 2131952893;
    public static final int ResourceLowerF0 = 2131952945;
    public static final int ResourceLowerF1 = 2131952997;
    public static final int ResourceLowerF2 = 2131958117;
    public static final int ResourceLowerF3 = 2131958169;
    public static final int ResourceLowerF4 = 2131958309;
    public static final int ResourceLowerF5 = 2131958361;
    public static final int ResourceLowerF6 = 2131958413;
    public static final int ResourceLowerG = 2131952894;
    public static final int ResourceLowerG0 = 2131952946;
    public static final int ResourceLowerG1 = 2131952998;
    public static final int ResourceLowerG2 = 2131958118;
    public static final int ResourceLowerG3 = 2131958170;
    public static final int ResourceLowerG4 = 2131958310;
    public static final int ResourceLowerG5 = 2131958362;
    public static final int ResourceLowerG6 = 2131958414;
    public static final int ResourceLowerH = 2131952895;
    public static final int ResourceLowerH0 = 2131952947;
    public static final int ResourceLowerH1 = 2131952999;
    public static final int ResourceLowerH2 = 2131958119;
    public static final int ResourceLowerH3 = 2131958171;
    public static final int ResourceLowerH4 = 2131958311;
    public static final int ResourceLowerH5 = 2131958363;
    public static final int ResourceLowerH6 = 2131958415;
    public static final int ResourceLowerI = 2131952896;
    public static final int ResourceLowerI0 = 2131952948;
    public static final int ResourceLowerI1 = 2131953000;
    public static final int ResourceLowerI2 = 2131958120;
    public static final int ResourceLowerI3 = 2131958172;
    public static final int ResourceLowerI4 = 2131958312;
    public static final int ResourceLowerI5 = 2131958364;
    public static final int ResourceLowerJ = 2131952897;
    public static final int ResourceLowerJ0 = 2131952949;
    public static final int ResourceLowerJ1 = 2131953001;
    public static final int ResourceLowerJ2 = 2131958121;
    public static final int ResourceLowerJ3 = 2131958173;
    public static final int ResourceLowerJ4 = 2131958313;
    public static final int ResourceLowerJ5 = 2131958365;
    public static final int ResourceLowerK = 2131952898;
    public static final int ResourceLowerK0 = 2131952950;
    public static final int ResourceLowerK1 = 2131953002;
    public static final int ResourceLowerK2 = 2131958122;
    public static final int ResourceLowerK3 = 2131958174;
    public static final int ResourceLowerK4 = 2131958314;
    public static final int ResourceLowerK5 = 2131958366;
    public static final int ResourceLowerL = 2131952899;
    public static final int ResourceLowerL0 = 2131952951;
    public static final int ResourceLowerL1 = 2131953003;
    public static final int ResourceLowerL2 = 2131958123;
    public static final int ResourceLowerL3 = 2131958175;
    public static final int ResourceLowerL4 = 2131958315;
    public static final int ResourceLowerL5 = 2131958367;
    public static final int ResourceLowerM = 2131952900;
    public static final int ResourceLowerM0 = 2131952952;
    public static final int ResourceLowerM1 = 2131953004;
    public static final int ResourceLowerM2 = 2131958124;
    public static final int ResourceLowerM3 = 2131958176;
    public static final int ResourceLowerM4 = 2131958316;
    public static final int ResourceLowerM5 = 2131958368;
    public static final int ResourceLowerN = 2131952901;
    public static final int ResourceLowerN0 = 2131952953;
    public static final int ResourceLowerN1 = 2131953005;
    public static final int ResourceLowerN2 = 2131958125;
    public static final int ResourceLowerN3 = 2131958177;
    public static final int ResourceLowerN4 = 2131958317;
    public static final int ResourceLowerN5 = 2131958369;
    public static final int ResourceLowerO = 2131952902;
    public static final int ResourceLowerO0 = 2131952954;
    public static final int ResourceLowerO1 = 2131953006;
    public static final int ResourceLowerO2 = 2131958126;
    public static final int ResourceLowerO3 = 2131958178;
    public static final int ResourceLowerO4 = 2131958318;
    public static final int ResourceLowerO5 = 2131958370;
    public static final int ResourceLowerP = 2131952903;
    public static final int ResourceLowerP0 = 2131952955;
    public static final int ResourceLowerP1 = 2131953007;
    public static final int ResourceLowerP2 = 2131958127;
    public static final int ResourceLowerP3 = 2131958179;
    public static final int ResourceLowerP4 = 2131958319;
    public static final int ResourceLowerP5 = 2131958371;
    public static final int ResourceLowerQ = 2131952904;
    public static final int ResourceLowerQ0 = 2131952956;
    public static final int ResourceLowerQ1 = 2131953008;
    public static final int ResourceLowerQ2 = 2131958128;
    public static final int ResourceLowerQ3 = 2131958180;
    public static final int ResourceLowerQ4 = 2131958320;
    public static final int ResourceLowerQ5 = 2131958372;
    public static final int ResourceLowerR = 2131952905;
    public static final int ResourceLowerR0 = 2131952957;
    public static final int ResourceLowerR1 = 2131953009;
    public static final int ResourceLowerR2 = 2131958129;
    public static final int ResourceLowerR3 = 2131958181;
    public static final int ResourceLowerR4 = 2131958321;
    public static final int ResourceLowerR5 = 2131958373;
    public static final int ResourceLowerS = 2131952906;
    public static final int ResourceLowerS0 = 2131952958;
    /**
     * From S1 to Y1 the suffix-1 lowercase values still rise but with uneven steps: 2131954065,
     * 2131954067, 2131954070, 2131954073, 2131954076, 2131954078 and 2131954082. Neither position
     * arithmetic from LowerA1 nor a fixed step between letters gives these values. Each one must
     * be read as written.
     */
    public static final int ResourceLowerS1 = 2131954065;
    public static final int ResourceLowerS2 = 2131958130;
    public static final int ResourceLowerS3 = 2131958182;
    public static final int ResourceLowerS4 = 2131958322;
    public static final int ResourceLowerS5 = 2131958374;
    public static final int ResourceLowerT = 2131952907;
    public static final int ResourceLowerT0 = 2131952959;
    public static final int ResourceLowerT1 = 2131954067;
    public static final int ResourceLowerT2 = 2131958131;
    public static final int ResourceLowerT3 = 2131958183;
    public static final int ResourceLowerT4 = 2131958323;
    public static final int ResourceLowerT5 = 2131958375;
    public static final int ResourceLowerU = 2131952908;
    public static final int ResourceLowerU0 = 2131952960;
    public static final int ResourceLowerU1 = 2131954070;
    public static final int ResourceLowerU2 = 2131958132;
    public static final int ResourceLowerU3 = 2131958184;
    public static final int ResourceLowerU4 = 2131958324;
    public static final int ResourceLowerU5 = 2131958376;
    public static final int ResourceLowerV = 2131952909;
    public static final int ResourceLowerV0 = 2131952961;
    public static final int ResourceLowerV1 = 2131954073;
    public static final int ResourceLowerV2 = 2131958133;
    public static final int ResourceLowerV3 = 2131958185;
    public static final int ResourceLowerV4 = 2131958325;
    public static final int ResourceLowerV5 = 2131958377;
    public static final int ResourceLowerW = 2131952910;
    public static final int ResourceLowerW0 = 2131952962;
    public static final int ResourceLowerW1 = 2131954076;
    public static final int ResourceLowerW2 = 2131958134;
    public static final int ResourceLowerW3 = 2131958186;
    public static final int ResourceLowerW4 = 2131958326;
    public static final int ResourceLowerW5 = 2131958378;
    public static final int ResourceLowerX = 2131952911;
    public static final int ResourceLowerX0 = 2131952963;
    public static final int ResourceLowerX1 = 2131954078;
    public static final int ResourceLowerX2 = 2131958135;
    public static final int ResourceLowerX3 = 2131958187;
    public static final int ResourceLowerX4 = 2131958327;
    public static final int ResourceLowerX5 = 2131958379;
    public static final int ResourceLowerY = 2131952912;
    public static final int ResourceLowerY0 = 2131952964;
    public static final int ResourceLowerY1 = 2131954082;
    public static final int ResourceLowerY2 = 2131958136;
    public static final int ResourceLowerY3 = 2131958188;
    public static final int ResourceLowerY4 = 2131958328;
    public static final int ResourceLowerY5 = 2131958380;
    public static final int ResourceLowerZ = 2131952913;
    public static final int ResourceLowerZ0 = 2131952965;
    /**
     * LowerZ1 (2131956109) lies far above LowerY1 (2131954082). ResourceUpperA1 follows it
     * directly at 2131956110.
     */
    public static final int ResourceLowerZ1 = 2131956109;
    public static final int ResourceLowerZ2 = 2131958137;
    public static final int ResourceLowerZ3 = 2131958189;
    public static final int ResourceLowerZ4 = 2131958329;
    /**
     * LowerZ5 (2131958381) is one below ResourceUpperA5 (2131958382), so the suffix-5 lowercase
     * and uppercase runs form one gapless span. That span runs from 2131958356 to 2131958407.
     */
    public static final int ResourceLowerZ5 = 2131958381;
}
