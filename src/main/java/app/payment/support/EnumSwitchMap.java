/*
 * Builds a table once, when the class is initialized, that maps ValueKind ordinals to case numbers
 * 1 to 5 for switch dispatch. Each entry is stored in its own try block, so a NoSuchFieldError on
 * one entry leaves the others set.
 */
package app.payment.support;

// 枚举switch映射表，按ValueKind的序号查找对应的case编号
public abstract class EnumSwitchMap { 


   /**
    * Indexed by ordinal and sized to ValueKind.values(); ordinals not listed keep 0, which matches
    * no case.
    */
   public static final int[] $SwitchMap$app$payment$support$ValueKind;
   /**
    * Set to 1, then to 93 once ordinal 4 is stored; the later blocks read it as a seed.
    */
   public static int state;

   static {
           state = 1;
           $SwitchMap$app$payment$support$ValueKind = new int[ValueKind.values().length];
           try {
             // Ordinal 4 maps to case 1; ordinals 3, 0, 1 and 2 follow as cases 2 to 5.
             $SwitchMap$app$payment$support$ValueKind[4] = 1;
             state = 93;
           } catch (NoSuchFieldError e) {
             // 忽略缺失的枚举常量
           }
           try {
             $SwitchMap$app$payment$support$ValueKind[3] = 2;
             int seed = state;
             int value = ((seed & -98) | (~seed & 97)) - ~((seed & 97) << 1) - 1;
             int index = value % 128;
             int parity = value % 2;
           } catch (NoSuchFieldError e) {
             // 忽略缺失的枚举常量
           }
           try {
             $SwitchMap$app$payment$support$ValueKind[0] = 3;
             int seed = state;
             int value = ((seed & -38) | (~seed & 37)) + ((seed & 37) << 1);
             int index = value % 128;
             int parity = value % 2;
           } catch (NoSuchFieldError e) {
             // 忽略缺失的枚举常量
           }
           try {
             $SwitchMap$app$payment$support$ValueKind[1] = 4;
             int seed = state;
             int xor = seed ^ 123;
             int value = (((seed & 123) | xor) << 1) - (~-xor) - 1;
             int index = value % 128;
             int parity = value % 2;
           } catch (NoSuchFieldError e) {
             // 忽略缺失的枚举常量
           }
           try {
             $SwitchMap$app$payment$support$ValueKind[2] = 5;
             int seed = state;
             int doubled = ((seed ^ 51) | (seed & 51)) << 1;
             int negated = -((~seed & 51) | (seed & -52));
             int value = (doubled ^ negated) + ((negated & doubled) << 1);
             int index = value % 128;
             int parity = value % 2;
           } catch (NoSuchFieldError e) {
             // 忽略缺失的枚举常量
           }
    }
}
