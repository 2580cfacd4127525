package com.Player.Source;

/**
 * Record (R) and L settings for one DVR channel; the byte arrays are flag lists, 1 for supported
 * and 0 for not.
 */
public class TDvrInfoSetting {
        public int ChanelId ;//下标
        public String ChannelName;
        public int RVideoQuality;//录像编码质量
        public int RVideoSize;//录像编码尺寸
        public int RVideoFrameRate;//帧率
        public byte RVideoporn;//制式

        /**
         * Fixed sizes match the item lists in the comments; a longer list needs a larger array.
         */
        public byte[] RSupportVideoQuality = new byte[6];//录像质量是否支持(6,-5,-4,-3,-2,-1) 0是不支持1,是支持
        public byte[] RSupportVideoSize = new byte[7];//录像分辨率是否支持(D1,4CIF,2CIF,CIF,HD1,VGA,QVGA) 0是不支持1,是支持
        public byte[] RSupportvideoporn = new byte[2];//(PAL,NTSC) 0是不支持1,是支持

        public int LVideoQuality;//录像质量类型
        public int LVideoSize;//录像分辨率类型
        public int LVideoFrameRate;//帧率
        public byte LVideoporn;//制式

        public byte[] LSupportVideoQuality = new byte[6];// (6,-5,-4,-3,-2,-1) 0是不支持1,是支持
        public byte[] LSupportVideoSize = new byte[7];// (D1,4CIF,2CIF,CIF,HD1,VGA,QVGA) 0是不支持1,是支持
        public byte[] LSupportvideoporn = new byte[2];// (PAL,NTSC) 0是不支持1,是支持

        public byte[] SupportAlarm = new byte[6];// 是否支持(1路快门监测，2路快门+OSD,3路快门+外触,4路画面变换监测,5路画面变换监测+外触,6硬盘掉线监测) 0是不支持1,是支持
        /**
         * Six entries, one for each alarm kind in SupportAlarm.
         */
        public byte[] AlarmONorOFF = new byte[6];
        /**
         * Four reserved bytes.
         */
        public byte[] Reserve = new byte[4];//保留字段
}
