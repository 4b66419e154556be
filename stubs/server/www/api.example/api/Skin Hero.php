{
 "data": [
  {
   "stickerPack": [
    {
     "name": "Hero Valor",
     "publisher": "http://images.example//upload//hero.png",
     "publisherWebsite": "http://catalog.example/zips/aurora.zip"
    },
    {
     "name": "Hero Guardian",
     "publisher": "http://images.example//upload//hero.png",
     "publisherWebsite": "https://catalog.example/zips/ember.zip"
    }
   ]
  }
 ]
}
