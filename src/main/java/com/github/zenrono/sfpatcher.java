/*
 * Java side of a native patching library: it loads the sfpatch library once, then forwards old
 * data, patch data and an output path to nativePatch, or old data alone to nativeGetDiffInfo. The
 * old input and the patch input may each be a file path or an IReadStream. For a stream, its size
 * is read in Java and a new TByteBuf is passed with it. Every patch and patchByStream overload
 * goes through patchBy, which supplies shared empty defaults when the listener or vranges is null.
 * The short overloads pass _kLimitMemDiffInfoListener, which sets the memory limit from the
 * decoded-size limit.
 */
package com.github.zenrono;

public
class sfpatcher {
    /**
     * Lets native code read input that is not a file. getStreamSize is called once in patchBy or
     * getDiffInfoBy before the native call, and readStreamData copies readLen bytes starting at
     * pos into outBuf and reports whether it succeeded.
     */
    public static interface IReadStream{
        /** read pos data to TByteBuf; */
        public abstract boolean readStreamData(long pos,TByteBuf outBuf,int readLen);
        public abstract long getStreamSize();
    }

    /**
     * Receives the TDiffInfo for a patch and answers with one of the kDiffInfoResult_ codes. The
     * two built-in listeners return 0 to keep the values unchanged, or 1 after changing
     * maxUncompressMemory.
     */
    public interface    IDiffInfoListener{
        public abstract int diffInfo(TDiffInfo patch_diff_info);
    }

    /**
     * Plain field holder passed to native code. patchBy presets maxUncompressMemory and threadNum
     * only when the caller supplies a listener.
     */
    public static class TDiffInfo{
	    public boolean is_activated_checksum;
	    public long old_archive_size;
	    public long diff_file_size;
	    public long new_archive_size;
	    public int threadNum;
	    public long zlib_compressedO2_size;
	    public long zlib_uncompressedO2_size;
	    public long ldefA_compressed_size;
	    public long ldefA_uncompressed_size;
	    public long zlib_compressedO3_size;
	    public long zlib_uncompressedO3_size;
	    
	    public long maxUncompressMemory;
	    public long limit_mem_decoded_size;
	    public long temp_decoded_size;
	    public long patchCacheSize;
    }

    /**
     * Stores ranges as triples in one long array: ranges[3*i] is the old start, ranges[3*i+1] the
     * new start and ranges[3*i+2] the length. Each range's bytes are appended back to back in
     * datas. rangeCount and datasLen count the used parts, which can be shorter than the arrays.
     */
    public static class TOldVirtualRanges{
        protected static final int _kMin_rCount=10;
        protected static final int _kMin_dLen=256;
        protected long[] ranges;
        protected int rangeCount;
        protected byte[] datas;
        protected int datasLen;
        public TOldVirtualRanges(){
            // -1 is below both minimums, so it is raised to 10 ranges (30 longs) and 256 data
            // bytes; only an explicit 0 leaves an array null.
            _init(-1,-1);
        }

        /**
         *构造方法
         *@param rangeCount ranges的初始容量(个数)，ranges数组长度为 3 * rangeCount
         *@param datasLen datas数组的初始长度
         */
        public TOldVirtualRanges(int rangeCount,int datasLen){
            _init(rangeCount,datasLen);
        }
        /**
         * A count of exactly 0 leaves its array null, as in the shared instance built with (0,0).
         * Any other value, including a negative one, is raised to at least 10 ranges or 256 bytes;
         * for example, (4,100) allocates 30 longs and 256 bytes.
         */
        protected final void _init(int in_rCount,int in_dLen){
            if (in_rCount!=0) {
                if (in_rCount<_kMin_rCount)
                    in_rCount=_kMin_rCount;
            }
            if (in_dLen!=0) {
                if (in_dLen<_kMin_dLen)
                    in_dLen=_kMin_dLen;
            }
            if (in_rCount>0)
                ranges = new long[in_rCount*3];
            if (in_dLen>0)
                datas  = new byte[in_dLen];
        }
        /**
         * Doubles from the current length, or starts at 256 when datas is empty, until newValidLen
         * fits, then copies the old bytes across. For example, a length of 256 that must hold 700
         * bytes tries 512, which is too short, and ends at 1024.
         */
        protected final void _raiseDatas(int newValidLen){
            int oldLen = (datas!=null)?datas.length:0;
            int len = (oldLen>0)?(oldLen*2):_kMin_dLen;
            for (;len < newValidLen; len*=2){
            }
            byte[] newBuf = new byte[len];
            for (int i=0; i<oldLen; ++i){
                newBuf[i]=datas[i];
            }
            datas = newBuf;
        }
        /**
         * Doubles the array, or starts at 30 longs (10 triples) when it is null or empty. addRange
         * grows the array only when the next triple would start exactly at its end, so the length
         * must stay a multiple of 3; both _init and the doubling keep that true.
         */
        protected final void _raiseRanges(){
            int oldLen = (ranges!=null) ? ranges.length:0;
            int len = (oldLen>0)?(oldLen*2):(3*_kMin_rCount);
            long[] newBuf = new long[len];
            for (int i=0; i<oldLen; ++i){
                newBuf[i]=ranges[i];
            }
            ranges = newBuf;
        }

        /**
         * 追加一段range(oldStart,newStart,len)，并把delta[deltaPos,deltaPos+len)复制到datas末尾*/
        public void addRange(long oldStart,int newStart,int len, byte[] delta,int deltaPos){
            // rIndex is where the next triple starts. Growth happens only when it equals the array
            // length: 10 ranges fill 30 longs, and the 11th doubles the array to 60.
            final int rIndex = rangeCount*3;
            int oldLen = (ranges!=null) ? ranges.length:0;
            if (rIndex==oldLen)
                _raiseRanges();//ranges扩容
            long[] rBuf = ranges;
            rBuf[rIndex] = oldStart;
            rBuf[rIndex+1] = newStart;
            rBuf[rIndex+2] = len;
            ++rangeCount;
            // datas is grown to at least datasLen + len before the copy, so delta must hold len
            // bytes from deltaPos onward, or the loop throws ArrayIndexOutOfBoundsException.
            final int newLen = datasLen + len;
            oldLen = (datas!=null)?datas.length:0;
            if (newLen>oldLen)
                _raiseDatas(newLen);
            byte[] dBuf = datas;
            for (int i=0; i<len; ++i)
                dBuf[datasLen+i] = delta[deltaPos+i];
            datasLen = newLen;
        }
    };
    
    /**
     * cBufHandle is private and no Java code here assigns it. setData passes the handle, together
     * with the source array slice, straight to the native setter.
     */
    public static final class TByteBuf{
        public final void setData(int srcOffset, byte[] src, int appendStart, int dataLen){
            setBufferData(cBufHandle, srcOffset, src, appendStart, dataLen);
        }
        //private~
	    private long cBufHandle;
    }
    /**
     * The path becomes the file argument of getDiffInfoBy with no stream; the native result code
     * is returned, and out_diff_info is handed to native code to fill.
     */
    public static final int getDiffInfo(final String oldFilePath,TDiffInfo out_diff_info){
        return getDiffInfoBy(oldFilePath,null,out_diff_info);
    }
    /** use limitMem; */
    public static final int patch(String oldFilePath,
                                  String diffPath,
                                  String out_newFilePath,boolean _is_checksum,
                                  int _threadNum,TOldVirtualRanges vranges){
        // Passes no cache directory and 0 for maxAddMemory but a non-null listener, so patchBy
        // creates a fresh TDiffInfo; the limit-memory listener then replaces maxUncompressMemory
        // with limit_mem_decoded_size.
        return patchBy(oldFilePath,null,diffPath,null,out_newFilePath,
                      _is_checksum,_threadNum,null,0,_kLimitMemDiffInfoListener,vranges);
    }
    /** use limitMem; */
    public static final int patchByStream(String oldFilePath,
                                          sfpatcher.IReadStream diffStream,
                                          String out_newFilePath,boolean _is_checksum,
                                          int _threadNum,TOldVirtualRanges vranges){
        return patchBy(oldFilePath,null,null,diffStream,out_newFilePath,
                            _is_checksum,_threadNum,null,0,_kLimitMemDiffInfoListener,vranges);
    }
    public static final int getDiffInfo(sfpatcher.IReadStream diffStream,TDiffInfo out_diff_info){
        return getDiffInfoBy(null,diffStream,out_diff_info);
    }
    public static final int patch(String oldFilePath,
                                  String diffPath,
                                  String out_newFilePath,boolean _is_checksum,
                                  int _threadNum,String cache_dirPath,
                                  long maxAddMemory,IDiffInfoListener diffInfoListener,
                                  TOldVirtualRanges vranges){
        return patchBy(oldFilePath,null,diffPath,null,out_newFilePath,
                      _is_checksum,_threadNum,cache_dirPath,maxAddMemory,diffInfoListener,vranges);
    }
    public static final int patchByStream(String oldFilePath,
                                          sfpatcher.IReadStream diffStream,
                                          String out_newFilePath,boolean _is_checksum,
                                          int _threadNum,String cache_dirPath,
                                          long maxAddMemory,IDiffInfoListener diffInfoListener,
                                          TOldVirtualRanges vranges){
        return patchBy(oldFilePath,null,null,diffStream,out_newFilePath,
                            _is_checksum,_threadNum,cache_dirPath,maxAddMemory,diffInfoListener,vranges);
    }
    /** use limitMem; old file read from stream; */
    public static final int patch(sfpatcher.IReadStream oldStream,
                                  String diffPath,
                                  String out_newFilePath,boolean _is_checksum,
                                  int _threadNum,TOldVirtualRanges vranges){
        // Same defaults as the path overload, but the old data comes from oldStream and the patch
        // comes from diffPath.
        return patchBy(null,oldStream,diffPath,null,out_newFilePath,
                      _is_checksum,_threadNum,null,0,_kLimitMemDiffInfoListener,vranges);
    }
    /**<p>brief: patch newFile; return patch result;</p>
     *
     * <p>param:</p>
     * <p>oldFilePath / oldStream:   输入旧文件路径名或流；</p>
     * <p>diffPath / diffStream:     输入补丁文件路径名或流；</p>
     * <p>out_newFilePath:   输出新文件路径名；</p>
     * <p>_is_checksum:      是否checksum校验；</p>
     * <p>_threadNum:        线程数；</p>
     * <p>cache_dirPath:     缓存文件夹路径，可为null；</p>
     * <p>maxAddMemory:      内存上限，可在 diffInfoListener.diffInfo(patch_diff_info) 中修改；</p>
     * <p>diffInfoListener:  为null时使用默认监听和共享的空TDiffInfo；</p>
     * <p>vranges:           为null时使用空的TOldVirtualRanges；</p>
     * */
    public static final int patchBy(String oldFilePath,  IReadStream oldStream,
                                    String diffPath,     IReadStream diffStream,
                                    String out_newFilePath, boolean _is_checksum,
                                    int _threadNum,      String cache_dirPath,
                                    long maxAddMemory, IDiffInfoListener diffInfoListener,
                                    TOldVirtualRanges vranges){
        // A null listener selects the do-nothing listener and the single static _kEmptyDiffInfo,
        // so every call without a listener passes the same TDiffInfo instance. A caller's listener
        // gets a new TDiffInfo seeded with maxAddMemory and _threadNum.
        final    IDiffInfoListener kListener=(diffInfoListener==null)?_kEmptyDiffInfoListener:diffInfoListener;
        TDiffInfo diffinfo = (diffInfoListener==null)?_kEmptyDiffInfo:(new TDiffInfo());
        if (diffInfoListener!=null){
            diffinfo.maxUncompressMemory=maxAddMemory;
            diffinfo.threadNum = _threadNum;
        }
        // A null vranges is replaced by the shared (0,0) instance, whose arrays are null and
        // counts are 0, so native code receives null arrays rather than empty ones.
        TOldVirtualRanges empty_vranges = vranges;
        if (empty_vranges==null){
            empty_vranges = _kEmptyOldVirtualRanges;
        }
        // getStreamSize runs here, before the native call, so a stream must report its size up
        // front. A path-only input gets size 0 and a null buffer.
        return nativePatch(oldFilePath,oldStream,(oldStream!=null)?oldStream.getStreamSize():0,
                           (oldStream!=null)?(new TByteBuf()):null,
                           diffPath,diffStream,(diffStream!=null)?diffStream.getStreamSize():0,
                           (diffStream!=null)?(new TByteBuf()):null,
                    out_newFilePath,_is_checksum,_threadNum,cache_dirPath,maxAddMemory,kListener,diffinfo,
                empty_vranges.ranges,empty_vranges.rangeCount, empty_vranges.datas,empty_vranges.datasLen);
    }

    public static final int getDiffInfoBy(String oldFilePath,  IReadStream oldStream,
                                          TDiffInfo out_diff_info){
        return nativeGetDiffInfo(oldFilePath,oldStream,(oldStream!=null)?oldStream.getStreamSize():0,
                                 (oldStream!=null)?(new TByteBuf()):null,out_diff_info);
    }

    /**
     * The listener's return value selects the outcome: 0 continues unchanged, 1 continues with the
     * updated TDiffInfo values, and 2 exits the patch.
     */
    public static final    int kDiffInfoResult_updatePatch=1; //result for IDiffInfoListener.diffInfo;
    public static final    int kDiffInfoResult_continuePatch=0; //result for IDiffInfoListener.diffInfo;
    public static final    int kDiffInfoResult_exitPatch=2; //result for IDiffInfoListener.diffInfo;

    private static final    String libName="sfpatch";
    /**
     * _private_initLib is synchronized and checks this flag first, so the library is loaded and
     * nativeInit runs at most once, even if the method is called again after the static block.
     */
    private static volatile boolean _is_initedLib=false;
    private static final TDiffInfo _kEmptyDiffInfo=new TDiffInfo();
    private static final TOldVirtualRanges _kEmptyOldVirtualRanges=new TOldVirtualRanges(0,0);
    private static final    IDiffInfoListener   _kEmptyDiffInfoListener=new _TEmptyDiffInfoListener();
    private static final    IDiffInfoListener   _kLimitMemDiffInfoListener=new _TLimitMemDiffInfoListener();
    public static final synchronized void _private_initLib(){
        if (!_is_initedLib){
            System.loadLibrary(libName);
            nativeInit();
            _is_initedLib=true;
        }
    }
    private static final    native void nativeInit();
    public static native int getVersionNumber();

    static {
        _private_initLib();
    }
    /**
     * TByteBuf.setData reaches the native setter through setBufferData, which forwards its
     * arguments without any checks of its own.
     */
    private static final    native void setByteBufData(long cBufHandle,int srcOffset,byte[] src,int appendStart,int dataLen);
    //设置缓冲区
    static void setBufferData(long cBufHandle,int srcOffset,byte[] src,int appendStart,int dataLen){
        setByteBufData(cBufHandle, srcOffset,src,appendStart,dataLen);
    }
    private static native int nativePatch(    String oldFilePath, IReadStream oldStream,long oldStreamSize,TByteBuf oldByteBuf,
                                              String diffPath,    IReadStream diffStream,long diffStreamSize,TByteBuf diffByteBuf,
                                              String out_newFilePath, boolean _is_checksum,
                                              int _threadNum,     String cache_dirPath,long maxAddMemory,IDiffInfoListener diffInfoListener,
                                              TDiffInfo out_diff_info,long[] virtualRanges,int vrangeCount,byte[] virtualDatas,int vdataLen);
    private static         native int nativeGetDiffInfo(String oldFilePath,IReadStream oldStream,long oldStreamSize,TByteBuf oldByteBuf,
                                                        TDiffInfo out_diff_info);
    /**
     * Used when patchBy gets no listener; it returns 0 and leaves the info untouched.
     */
    private static final class    _TEmptyDiffInfoListener implements IDiffInfoListener{
        private _TEmptyDiffInfoListener(){
        }
        public final    int diffInfo(TDiffInfo patch_diff_info){
            return kDiffInfoResult_continuePatch; //continue patch with default limitMem;
        }
    }
    private static final    class _TLimitMemDiffInfoListener implements IDiffInfoListener{
        private _TLimitMemDiffInfoListener(){
        }
        public final    int diffInfo(TDiffInfo patch_diff_info){
            // The short overloads pass 0 as maxAddMemory, so this listener replaces that 0 with
            // limit_mem_decoded_size and returns 1, letting the native patch run within the
            // limited-memory size.
            patch_diff_info.maxUncompressMemory=patch_diff_info.limit_mem_decoded_size;
            return kDiffInfoResult_updatePatch; //continue patch with limitMem;
        }
    }
}//class
